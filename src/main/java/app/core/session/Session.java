/*
 * The contract a client signs in through. ConnectionBase calls login once per request and treats a
 * SessionException as a failure rather than as a refusal.
 */
package app.core.session;

import app.core.client.SessionException;
import app.core.protocol.AuthRequest;
import app.core.security.identity.Principal;

public interface Session
{
  /** Whether the server answers at all. */
  boolean isReady();

  /** The principal signed in, or null when the server refused the request. */
  Principal login( AuthRequest request ) throws SessionException;
}
