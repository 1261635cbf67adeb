/*
 * Builds a connection client whose configuration comes from a subclass and is applied during
 * construction. Authentication is allowed only if that setup succeeded. If `configure` throws a
 * `SessionException`, the constructor stores it instead of rethrowing, so construction still
 * completes. Later, `authenticate` rethrows that error wrapped in a new exception. Otherwise the
 * superclass authentication runs under a per-instance lock, and `onAuthenticated` is called
 * afterwards only for a non-null result.
 */
package app.client.base;

import app.core.client.ConfigSource;
import app.core.client.ConnectionBase;
import app.core.client.SessionException;
import app.core.errors.ErrorHandler;
import app.core.protocol.AuthRequest;
import app.core.protocol.ConnectionSettings;
import app.core.runtime.Platform;
import app.core.security.identity.Principal;

public abstract class ConfiguredClient 
	extends ConnectionBase
{
	private String name;

	// Initialization error, if any, raised while configuring
	private SessionException initError;

	// Lock serializing authentication attempts
	private Object lock = new Object();
    
	public ConfiguredClient( String name )
	{
		this.name = name;
    
		// The logger is static and shared by every instance, so only the first instance
		// constructed creates it, named after that instance's runtime class.
		if ( logger == null )
		{
			logger = Platform.getEnvironment().getLogFactory()
			.getLogger( getClass().getName() );
		}
    
		try
		{
			// Create and load the configuration
			ConfigSource config = createConfig();
			// `createConfig` is abstract and runs from this constructor, so a subclass override
			// executes before that subclass's own field initializers have run.
			configure( config );
		}
		catch ( SessionException e )
		{
			logger.error( strings[0], e );
			// The stored error makes every later `authenticate` call fail before the lock is
			// taken.
			initError = e;
		}
    
		ConnectionSettings settings = super.getSettings();
		// The settings object serves as the error handler whenever it implements `ErrorHandler`.
		if ( settings != null && settings instanceof ErrorHandler )
		{
			setErrorHandler( (ErrorHandler)settings );
		}
	}

	public String getName()
	{
		return name;
	}
    
	protected abstract ConfigSource createConfig();
    
	protected Principal[] authenticate( AuthRequest[] requests )
	throws SessionException
	{
		if ( initError != null )
		{
			throw new SessionException( strings[1], initError );
		}

		Principal[] authed = null;
		SessionException ex = null;
    
		// Only the superclass call is serialized; an exception is caught inside the lock and
		// rethrown after release, and the hook also runs outside it.
		synchronized ( lock )
		{
			try
			{
				authed = super.authenticate( requests );
			}
			catch ( SessionException e )
			{
				ex = e;
			}
		}
		if ( ex != null )
		{
			throw ex;
		}
		if ( authed == null )
		{
			return null;
		}
		onAuthenticated( authed );
		return authed;
	}
    
	/**
	 * Subclass hook for successful authentication; the default does nothing.
	 */
	protected void onAuthenticated( Principal[] authed )
	{
	}

	private static org.b.g.Logger logger;
  
	private static String[] strings;
	
	static {
		String[] s = new String[2];
		
		char[] c = "".toCharArray();
		for (int i = 0; i < c.length; i++) c[i] = (char)(c[i] ^ "A&+\u0011j".charAt(i % 5));
		s[0] = new String(c).intern();

		c = "".toCharArray();
		for (int i = 0; i < c.length; i++) c[i] = (char)(c[i] ^ "A&+\u0011j".charAt(i % 5));
		s[1] = new String(c).intern();

		strings = s;
	}
}
