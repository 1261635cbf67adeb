/*
 * A singleton that hands callers the Platform's shared LogFactory, so both classes return the same
 * factory object.
 */
package lib.core.logging;

import app.core.logging.LogFactory;
import app.core.runtime.Platform;

public class LogManager {

    private static final LogManager INSTANCE = new LogManager();

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public LogFactory getFactory() {
        return Platform.getEnvironment().getLogFactory();
    }
}
