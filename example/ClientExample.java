// The README's client example: signs in each name:password pair given on the command line
// through the server of example/client.properties and prints the principals accepted.
// Run: java -cp target/classes example/ClientExample.java alice:wonderland bob:builder
package example;

import app.client.base.ConfiguredClient;
import app.client.base.ServerConfig;
import app.core.client.ConfigSource;
import app.core.protocol.AuthRequest;
import app.core.protocol.Loader;
import app.core.resource.Source;
import app.core.security.identity.Principal;
import app.core.session.basic.BasicSession;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

/**
 * A ConfiguredClient whose config comes from a properties file; main calls its inherited
 * authenticate once for all pairs.
 */
public class ClientExample extends ConfiguredClient
{
  public ClientExample()
  {
    super( "example" );
  }

  /**
   * The path is resolved against the working directory. A missing or unreadable file is only
   * printed, so the config may be built from no values; a missing host or port then fails when the
   * client is configured.
   */
  protected ConfigSource createConfig()
  {
    Properties properties = new Properties();
    try ( Reader reader = new FileReader( "example/client.properties" ) )
    {
      properties.load( reader );
    }
    catch ( IOException e )
    {
      System.err.println( e );
    }
    return new ExampleConfig( properties );
  }

  public static void main( String[] args ) throws Exception
  {
    AuthRequest[] requests = new AuthRequest[ args.length ];
    for ( int i = 0; i < args.length; i++ )
    {
      // A limit of 2 keeps any further colons in the password, so "a:b:c" gives name "a" and
      // password "b:c"; without a colon the password is empty.
      String[] pair = args[i].split( ":", 2 );
      requests[i] = new AuthRequest( pair[0], pair.length > 1 ? pair[1] : "" );
    }
    // authenticate gives null rather than an empty array when no pair was accepted, which is why
    // the check below is needed.
    Principal[] principals = new ClientExample().authenticate( requests );
    if ( principals == null )
    {
      System.out.println( "none was accepted" );
      return;
    }
    for ( Principal principal : principals )
    {
      System.out.println( principal.getName() );
    }
  }

  /** The server's settings under the keys of example/client.properties. */
  public static class ExampleConfig extends ServerConfig
  {
    public ExampleConfig( Properties properties )
    {
      // Values are read under the key names the getters below return. ClientTest shows that absent
      // or unparsable numbers fall back to defaults.
      loadProperties( properties );
    }

    protected BasicSession newSession()
    {
      // Each call makes a new session bound to this config, so it reads host, port, path and
      // timeout when it connects.
      return new BasicSession( this );
    }

    public String getHostKey()
    {
      return "host";
    }

    protected String getPortKey()
    {
      return "port";
    }

    public String getTimeoutKey()
    {
      return "connectTimeout";
    }

    protected String getPathKey()
    {
      return "path";
    }

    protected String getRetriesKey()
    {
      return "retries";
    }

    protected String getPollKey()
    {
      return "poll";
    }

    protected String getReadTimeoutKey()
    {
      return "readTimeout";
    }

    protected String getMaxRetriesKey()
    {
      return "retries";
    }

    public Source getSource()
    {
      return null;
    }

    public Loader getLoader()
    {
      return null;
    }
  }
}
