/*
 * Wraps the java.util.logging.Logger of one source name and logs errors at SEVERE, with or without
 * a cause.
 */
package org.b.g;

import java.util.logging.Level;

/** The logger of one source, over java.util.logging. */
public class Logger
{
  private final java.util.logging.Logger logger;

  public Logger( String source )
  {
    logger = java.util.logging.Logger.getLogger( source );
  }

  /** Logs an error with its cause. */
  public void error( String message, Throwable cause )
  {
    logger.log( Level.SEVERE, message, cause );
  }

  public void error( String message )
  {
    logger.severe( message );
  }

  /**
   * Returns a new wrapper and leaves this one unchanged.
   */
  public Logger withSource( String source )
  {
    return new Logger( source );
  }
}
