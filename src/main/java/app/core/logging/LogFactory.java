package app.core.logging;

import org.b.g.g;

public class LogFactory
{
  public g getLogger( String name )
  {
    return new g( name );
  }
}
