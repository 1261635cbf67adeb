/*
 * A callback that receives a SessionException instead of having it thrown.
 */
package app.core.errors;

import app.core.client.SessionException;

public interface ErrorHandler
{
  void handleError( SessionException e );
}
