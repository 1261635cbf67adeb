package framework.base.logging;

import org.b.g.g;

public class Logging
{
    private static Logging instance = new Logging();
    private g logger = new g( "" );
    
    public static Logging getInstance()
    {
        return instance;
    }
    
    /** The root logger; withSource names the source. */
    public g getLogger() { return logger; }
}
