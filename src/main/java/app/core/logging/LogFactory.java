/*
 * Makes a new Logger for the given name on every call.
 */
package app.core.logging;

import org.b.g.Logger;

public class LogFactory
{
  public Logger getLogger( String name )
  {
    return new Logger( name );
  }
}
