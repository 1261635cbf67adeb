package org.b.g;

import java.util.logging.Level;
import java.util.logging.Logger;

/** The logger of one source, over java.util.logging. */
public class g
{
  private final Logger logger;

  public g( String source )
  {
    logger = Logger.getLogger( source );
  }

  /** Logs an error with its cause. */
  public void c( String message, Throwable cause )
  {
    logger.log( Level.SEVERE, message, cause );
  }

  public void error( String message )
  {
    logger.severe( message );
  }

  public g withSource( String source )
  {
    return new g( source );
  }
}
