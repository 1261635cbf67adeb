/*
 * Holds the name that was returned for an accepted sign-in.
 */
package app.core.security.identity;

public class Principal
{
  private final String name;

  public Principal( String name )
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }
}
