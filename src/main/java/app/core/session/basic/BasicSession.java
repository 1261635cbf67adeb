/*
 * Implements Session over HttpURLConnection, opening a fresh connection from the settings on every
 * call, so a changed setting applies to the next call. login sends the name and password in a
 * Basic Authorization header and takes the principal's name from the first line of the response
 * body. For isReady, IOException and ConfigException become false; for login, they become
 * SessionException.
 */
package app.core.session.basic;

import app.core.client.ConfigException;
import app.core.client.SessionException;
import app.core.protocol.AuthRequest;
import app.core.protocol.ConnectionSettings;
import app.core.security.identity.Principal;
import app.core.session.Session;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Signs in with HTTP Basic at http://host:port/path. */
public class BasicSession implements Session
{
  private final ConnectionSettings settings;

  public BasicSession( ConnectionSettings settings )
  {
    this.settings = settings;
  }

  public boolean isReady()
  {
    try
    {
      // Any response code, even an error status, counts as ready; only a failed connection or a
      // config error gives false.
      open().getResponseCode();
      return true;
    }
    catch ( IOException | ConfigException e )
    {
      return false;
    }
  }

  public Principal login( AuthRequest request ) throws SessionException
  {
    try
    {
      HttpURLConnection connection = open();
      // Name and password are joined with a colon, so name "a" and password "b" give "a:b", which
      // is encoded as UTF-8 and then Base64.
      String pair = request.getName() + ":" + request.getPassword();
      connection.setRequestProperty( "Authorization",
        "Basic " + Base64.getEncoder().encodeToString( pair.getBytes( StandardCharsets.UTF_8 ) ) );
      int status = connection.getResponseCode();
      // A 401 is a refusal, not an error, so ConnectionBase skips it without calling the error
      // handler.
      if ( status == HttpURLConnection.HTTP_UNAUTHORIZED )
      {
        return null;
      }
      if ( status != HttpURLConnection.HTTP_OK )
      {
        throw new SessionException( "sign-in answered " + status );
      }
      try ( BufferedReader reader = new BufferedReader(
        new InputStreamReader( connection.getInputStream(), StandardCharsets.UTF_8 ) ) )
      {
        // Only the first line is read; if the body is empty, readLine returns null and so does the
        // principal's name.
        return new Principal( reader.readLine() );
      }
    }
    catch ( IOException | ConfigException e )
    {
      throw new SessionException( "sign-in failed", e );
    }
  }

  private HttpURLConnection open() throws IOException, ConfigException
  {
    String path = settings.getPath() == null ? "" : settings.getPath();
    URL url = new URL( "http://" + settings.getHost() + ":" + settings.getPort() + "/" + path );
    HttpURLConnection connection = (HttpURLConnection)url.openConnection();
    // HttpURLConnection treats a timeout of 0 as no limit.
    connection.setConnectTimeout( settings.getConnectTimeout() );
    return connection;
  }
}
