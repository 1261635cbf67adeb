/*
 * A process-wide singleton, created when the class loads, that holds one shared LogFactory;
 * getEnvironment always returns that same instance.
 */
package app.core.runtime;

import app.core.logging.LogFactory;

/** The environment the program runs in. */
public class Platform
{
  private static final Platform environment = new Platform();

  private final LogFactory logFactory = new LogFactory();

  public static Platform getEnvironment()
  {
    return environment;
  }

  public LogFactory getLogFactory()
  {
    return logFactory;
  }
}
