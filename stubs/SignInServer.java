// A plain stand-in for the sign-in server that app.core.session.basic.BasicSession talks to; not
// the real service. Run: java stubs/SignInServer.java PORT USERS-FILE (USERS-FILE: name=password
// lines). Listens on 127.0.0.1 only; answers 200 with the name for a known name and password
// sent with HTTP Basic, 401 otherwise.
import com.sun.net.httpserver.HttpServer;

import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Properties;

public class SignInServer
{
  public static void main( String[] args ) throws Exception
  {
    Properties users = new Properties();
    try ( Reader reader = Files.newBufferedReader( Path.of( args[1] ) ) )
    {
      users.load( reader );
    }
    HttpServer server = HttpServer.create( new InetSocketAddress( "127.0.0.1", Integer.parseInt( args[0] ) ), 0 );
    server.createContext( "/", exchange ->
    {
      String name = signedIn( exchange.getRequestHeaders().getFirst( "Authorization" ), users );
      if ( name == null )
      {
        exchange.sendResponseHeaders( HttpURLConnection.HTTP_UNAUTHORIZED, -1 );
      }
      else
      {
        byte[] body = ( name + "\n" ).getBytes( StandardCharsets.UTF_8 );
        exchange.sendResponseHeaders( HttpURLConnection.HTTP_OK, body.length );
        exchange.getResponseBody().write( body );
      }
      exchange.close();
    } );
    server.start();
  }

  /** The name of a known name:password pair in a Basic header, else null. */
  private static String signedIn( String header, Properties users )
  {
    if ( header == null || !header.startsWith( "Basic " ) )
    {
      return null;
    }
    String pair = new String( Base64.getDecoder().decode( header.substring( 6 ) ), StandardCharsets.UTF_8 );
    int colon = pair.indexOf( ':' );
    if ( colon < 0 )
    {
      return null;
    }
    String name = pair.substring( 0, colon );
    return pair.substring( colon + 1 ).equals( users.getProperty( name ) ) ? name : null;
  }
}
