/*
 * An immutable pair of name and password sent by one sign-in attempt; neither value is checked
 * here.
 */
package app.core.protocol;

public class AuthRequest
{
  private final String name;
  private final String password;

  public AuthRequest( String name, String password )
  {
    this.name = name;
    this.password = password;
  }

  public String getName()
  {
    return name;
  }

  public String getPassword()
  {
    return password;
  }
}
