/*
 * Holds a client's config and signs a batch of requests in through that config's session,
 * collecting the principals that were accepted. configure must run before authenticate, because
 * authenticate reads the config it stored. A failure either ends the batch or goes to the error
 * handler if one has been set.
 */
package app.core.client;

import app.core.errors.ErrorHandler;
import app.core.protocol.AuthRequest;
import app.core.protocol.ConnectionSettings;
import app.core.security.identity.Principal;

import java.util.ArrayList;
import java.util.List;

public abstract class ConnectionBase
{
  private ConfigSource config;
  private ErrorHandler errorHandler;

  /** Keeps the config; one without a host or port fails here. */
  protected void configure( ConfigSource config ) throws SessionException
  {
    this.config = config;
    try
    {
      // The returned values are thrown away; the calls only make a missing host or port throw now,
      // and that ConfigException is rethrown as a SessionException.
      config.getHost();
      config.getPort();
    }
    catch ( ConfigException e )
    {
      throw new SessionException( e.getMessage(), e );
    }
  }

  public ConnectionSettings getSettings()
  {
    return config;
  }

  public void setErrorHandler( ErrorHandler handler )
  {
    errorHandler = handler;
  }

  /** The principals the server accepted, in order, or null when it accepted none. */
  protected Principal[] authenticate( AuthRequest[] requests ) throws SessionException
  {
    List<Principal> accepted = new ArrayList<Principal>();
    for ( AuthRequest request : requests )
    {
      try
      {
        // getSession is called again for every request rather than once per batch.
        Principal principal = config.getSession().login( request );
        if ( principal != null )
        {
          accepted.add( principal );
        }
      }
      catch ( SessionException e )
      {
        // Without a handler, the first failure ends the batch and the principals already accepted
        // are not returned. With a handler, the failing request is skipped and the loop goes on.
        if ( errorHandler == null )
        {
          throw e;
        }
        errorHandler.handleError( e );
      }
    }
    return accepted.isEmpty() ? null : accepted.toArray( new Principal[ 0 ] );
  }
}
