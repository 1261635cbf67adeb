/*
 * Runs the client against a real HTTP sign-in server, started once as a child process on a free
 * port and destroyed after all tests. Each test builds an ExampleConfig from properties and wraps
 * it in an anonymous ConfiguredClient that records what onAuthenticated receives. The cases cover
 * config defaults and missing values, a batch with one refused pair, a config without a host, and
 * an unreachable server with and without an error handler.
 */
package app.client.base;

import static org.junit.Assert.*;

import app.core.client.ConfigException;
import app.core.client.ConfigSource;
import app.core.client.SessionException;
import app.core.errors.ErrorHandler;
import app.core.protocol.AuthRequest;
import app.core.security.identity.Principal;
import example.ClientExample.ExampleConfig;

import java.io.File;
import java.net.ServerSocket;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** ServerConfig and ConfiguredClient through the README example's config, against the sign-in stand-in of stubs/, started here. */
public class ClientTest
{
  /**
   * Shared by all tests: started in startServer and destroyed in stopServer.
   */
  private static Process server;
  private static int serverPort;

  /**
   * An instance field, so JUnit's new instance for each test starts it at null; the
   * unreachable-server test relies on that.
   */
  private Principal[] received;

  @BeforeClass
  public static void startServer() throws Exception
  {
    serverPort = freePort();
    // Runs the same JDK's java binary, and passing a .java file makes it run the server from
    // source; the server gets the port and the users file as arguments.
    String java = System.getProperty( "java.home" ) + File.separator + "bin" + File.separator + "java";
    server = new ProcessBuilder( java, "stubs/SignInServer.java", "" + serverPort, "stubs/users.txt" )
      .inheritIO().start();
  }

  @AfterClass
  public static void stopServer()
  {
    server.destroy();
  }

  @Test
  public void configTakesDefaultsAndRequiresHostAndPort() throws Exception
  {
    // connectTimeout is set to a non-number and nothing else is set, so every value checked below
    // is a fallback.
    Properties properties = new Properties();
    properties.setProperty( "connectTimeout", "soon" );
    ExampleConfig config = new ExampleConfig( properties );
    // The unparsable "soon" gives the default instead of an exception.
    assertEquals( 80, config.getConnectTimeout() );
    assertEquals( 6000, config.getMaxRetries() );
    assertEquals( 15000, config.getPollInterval() );
    assertEquals( 4000, config.getReadTimeout() );
    // An absent path reads as null, which BasicSession turns into an empty URL path.
    assertNull( config.getPath() );
    properties.setProperty( "retries", "7" );
    properties.setProperty( "readTimeout", "3000" );
    // A new config is built from the same properties to pick up the retries and readTimeout values
    // added just above.
    ExampleConfig configured = new ExampleConfig( properties );
    assertEquals( 7, configured.getMaxRetries() );
    assertEquals( 3000, configured.getReadTimeout() );
    try
    {
      // Without a host, getHost throws with a message that names the key.
      config.getHost();
      fail();
    }
    catch ( ConfigException e )
    {
      assertTrue( e.getMessage().contains( "host" ) );
    }
    ConfigException last = new ConfigException( "unreadable" );
    // The test expects the next missing-value error to carry this exception as its cause, which
    // the assertSame below checks.
    config.setLastError( last );
    try
    {
      config.getPort();
      fail();
    }
    catch ( ConfigException e )
    {
      assertSame( last, e.getCause() );
    }
  }

  @Test
  public void signsInAcceptedPairsOnly() throws Exception
  {
    // A read timeout of 20000 ms. The server's users file decides acceptance, and the test expects
    // the first and third pairs to be accepted and the second refused.
    ConfiguredClient client = client( new ExampleConfig( settings( serverPort, 20000 ) ) );
    Principal[] principals = client.authenticate( new AuthRequest[] {
      new AuthRequest( "alice", "wonderland" ), new AuthRequest( "eve", "guess" ),
      new AuthRequest( "bob", "builder" ) } );
    assertEquals( 2, principals.length );
    assertEquals( "alice", principals[0].getName() );
    assertEquals( "bob", principals[1].getName() );
    // onAuthenticated receives the very array that authenticate returns.
    assertSame( principals, received );
  }

  @Test
  public void configWithoutHostIsTheInitError() throws Exception
  {
    Properties properties = settings( serverPort, 0 );
    // Without a host, ConnectionBase.configure fails before any request is sent.
    properties.remove( "host" );
    try
    {
      client( new ExampleConfig( properties ) ).authenticate( new AuthRequest[] { new AuthRequest( "alice", "wonderland" ) } );
      fail();
    }
    catch ( SessionException e )
    {
      // Two levels of wrapping: the thrown exception's cause is the one from configure, whose
      // cause is the ConfigException.
      Throwable cause = e.getCause().getCause();
      assertTrue( cause instanceof ConfigException );
      assertTrue( cause.getMessage().contains( "host" ) );
    }
  }

  @Test
  public void failureWithoutServerIsThrownOrHandled() throws Exception
  {
    AuthRequest[] requests = { new AuthRequest( "alice", "wonderland" ) };
    // A port that freePort has just released is expected to have no listener, so the connection
    // fails and BasicSession reports a SessionException.
    Properties properties = settings( freePort(), 0 );
    try
    {
      client( new ExampleConfig( properties ) ).authenticate( requests );
      fail();
    }
    catch ( SessionException expected )
    {
    }
    // HandlingConfig is also an ErrorHandler. The test expects the failure to be routed to it, so
    // authenticate returns null for no acceptances instead of throwing.
    HandlingConfig config = new HandlingConfig( properties );
    assertNull( client( config ).authenticate( requests ) );
    assertNotNull( config.handled );
    // onAuthenticated is not called when nothing was accepted.
    assertNull( received );
  }

  private ConfiguredClient client( final ConfigSource config )
  {
    // An anonymous subclass, so each test supplies its own config and catches the callback's
    // argument in this instance's received field.
    return new ConfiguredClient( "test" )
    {
      protected ConfigSource createConfig()
      {
        return config;
      }

      protected void onAuthenticated( Principal[] authed )
      {
        received = authed;
      }
    };
  }

  private static Properties settings( int port, int readUntil )
  {
    Properties properties = new Properties();
    properties.setProperty( "host", "127.0.0.1" );
    properties.setProperty( "port", "" + port );
    properties.setProperty( "path", "signin" );
    properties.setProperty( "connectTimeout", "2000" );
    properties.setProperty( "readTimeout", "" + readUntil );
    return properties;
  }

  private static int freePort() throws Exception
  {
    // Port 0 lets the system pick a free port; try-with-resources closes the socket on return,
    // leaving that number free to hand out.
    try ( ServerSocket socket = new ServerSocket( 0 ) )
    {
      return socket.getLocalPort();
    }
  }

  /**
   * A config that takes a failure instead of letting it be thrown; handled stays null until one
   * arrives.
   */
  static class HandlingConfig extends ExampleConfig implements ErrorHandler
  {
    SessionException handled;

    HandlingConfig( Properties properties )
    {
      super( properties );
    }

    public void handleError( SessionException e )
    {
      handled = e;
    }
  }
}
