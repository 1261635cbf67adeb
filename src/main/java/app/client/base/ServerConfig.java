package app.client.base;

import app.core.client.ConfigException;
import app.core.client.ConfigSource;
import app.core.logging.LogFactory;
import app.core.protocol.Loader;
import app.core.resource.Source;
import app.core.runtime.Platform;
import app.core.session.Session;
import app.core.session.basic.BasicSession;

import java.util.Properties;

import org.b.f.Certificate;
import org.b.g.Logger;

public abstract class ServerConfig implements ConfigSource
{
	private LogFactory factory = Platform.getEnvironment().getLogFactory();
    
  public ServerConfig()
  {
    logger = factory.getLogger( getClass().getName() );
  }

  private String host;
  private String port;
  private String path;
  private int connectTimeout;
  private int readTimeout;
  private Properties properties;
  private ConfigException lastError;
  private int maxRetries;
  private int pollInterval;
  
  protected void loadProperties( Properties config )
  {
    properties = config;

    int readUntil = -1;
    
    if (properties != null) {
      host = properties.getProperty( getHostKey() );
      port = properties.getProperty( getPortKey() );
      path = properties.getProperty( getPathKey() );
      
      String timeout = properties.getProperty( getTimeoutKey() );
      try {
        connectTimeout = Integer.parseInt( timeout );
      }
      catch ( NumberFormatException ignored ) {
        connectTimeout = defaultConnectTimeout();
      }

      String retries = properties.getProperty( getRetriesKey() );
      try {
    	  maxRetries = Integer.parseInt( retries );
      }
      catch ( NumberFormatException ignored ) {
        maxRetries = defaultMaxRetries(); 
      }

      String poll = properties.getProperty( getPollKey() );
      try {
        pollInterval = Integer.parseInt( poll );
      }
      catch ( NumberFormatException ignored ) {
        pollInterval = defaultPollInterval(); 
      }

      String readTimeout = properties.getProperty( getReadTimeoutKey() );
      try {
        readUntil = Integer.parseInt( readTimeout );
      }
      catch ( NumberFormatException ignored ) {
        readUntil = defaultReadTimeout(); 
      }

      String waitTime = properties.getProperty( getReadTimeoutKey() );
      try {
        this.readTimeout = Integer.parseInt( waitTime );
      }
      catch ( NumberFormatException ignored ) {
        this.readTimeout = defaultReadTimeout(); 
      }


    }
    if ( host != null && port != null )
    {
      long time = System.currentTimeMillis();
      boolean ok = false;
      while ( !ok && (System.currentTimeMillis()-time) < readUntil )
      {
        ok = newSession().isReady(); 
        if ( !ok )
        {
          Thread.yield();
        }
      }
    }
  }
  
  protected void setLastError( ConfigException e )
  {
    lastError = e;
  }
  
  protected ConfigException getLastError()
  {
    return lastError;
  }
  
  public String getHost() throws ConfigException
  {
    if ( host == null )
    {
      if ( lastError != null )
      {
        throw new ConfigException( strings[3], lastError );
      }
      else
      {
        throw new ConfigException( strings[0]+getHostKey()+strings[2] );
      } 
    }
    return host;
  }

  public String getPort() throws ConfigException
  {
    if ( port == null )
    {
      if ( lastError != null )
      {
        throw new ConfigException( strings[1], lastError );
      }
      else
      {
        throw new ConfigException( strings[0]+getPortKey()+strings[2] );
      }
    }
    return port;
  }

  public int getConnectTimeout() throws ConfigException
  {
    if ( connectTimeout == -1 )
    {
      if ( lastError != null )
      {
        throw new ConfigException( strings[4], lastError );
      }
      else
      {
        throw new ConfigException( strings[0]+getTimeoutKey()+strings[2] );
      }
    }
    return connectTimeout;
  }

  public String getPath() throws ConfigException
  {
    return path;
  }

  public Certificate[] getCertificates() throws ConfigException
  {
    return new Certificate[ 0 ];
  }
  
  public Session getSession()
  {
    return newSession();
  }

  protected abstract BasicSession newSession();
    
  public abstract String getHostKey();

  protected abstract String getPortKey();

  public abstract String getTimeoutKey();

  protected abstract String getPathKey();

  protected abstract String getRetriesKey();

  protected int defaultConnectTimeout()
  {
    return 80;
  }

  protected int defaultMaxRetries()
  {
    return 6000;
  }

  protected abstract String getPollKey();
  protected int defaultPollInterval()
  {
    return 15000;
  }
  
  protected abstract String getReadTimeoutKey();
  protected int defaultReadTimeout()
  {
    return 4000;
  }

  protected abstract String getMaxRetriesKey();
  protected int defaultPath()
  {
    return 99;
  }

  public int getMaxRetries()
  {
    return maxRetries;
  }

  public int getPollInterval()
  {
    return pollInterval;
  }

  public int getReadTimeout()
  {
    return readTimeout;
  }

  private static Logger logger; 

  public abstract Source getSource() throws ConfigException;

  public abstract Loader getLoader() throws ConfigException;
  
  private static String[] strings;
  
  static {
    String[] s = new String[5];
    
    char[] c = "".toCharArray();
    for (int i = 0; i < c.length; i++) c[i] = (char)(c[i] ^ "JG\u00063*".charAt(i % 5));
    s[0] = new String(c).intern();

    c = "".toCharArray();
    for (int i = 0; i < c.length; i++) c[i] = (char)(c[i] ^ "JG\u00063*".charAt(i % 5));
    s[1] = new String(c).intern();

    c = "".toCharArray();
    for (int i = 0; i < c.length; i++) c[i] = (char)(c[i] ^ "JG\u00063*".charAt(i % 5));
    s[2] = new String(c).intern();

    c = "".toCharArray();
    for (int i = 0; i < c.length; i++) c[i] = (char)(c[i] ^ "JG\u00063*".charAt(i % 5));
    s[3] = new String(c).intern();

    c = "".toCharArray();
    for (int i = 0; i < c.length; i++) c[i] = (char)(c[i] ^ "JG\u00063*".charAt(i % 5));
    s[4] = new String(c).intern();

    strings = s;
  }
}
