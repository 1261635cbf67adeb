/*
 * A singleton created when the class loads; it gives the same Logger instance to every caller of
 * getLogger.
 */
package framework.base.logging;

import org.b.g.Logger;

public class Logging
{
    private static Logging instance = new Logging();
    private Logger logger = new Logger( "" );
    
    public static Logging getInstance()
    {
        return instance;
    }
    
    /** The root logger; withSource names the source. */
    public Logger getLogger() { return logger; }
}
