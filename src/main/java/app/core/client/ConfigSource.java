/*
 * Connection settings that also hand out the session used to sign in.
 */
package app.core.client;

import app.core.protocol.ConnectionSettings;
import app.core.session.Session;

public interface ConfigSource extends ConnectionSettings
{
  Session getSession();
}
