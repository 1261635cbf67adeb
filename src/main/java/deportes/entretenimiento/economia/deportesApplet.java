/*
 * Declares an applet class that adds nothing to the AppletHost it extends.
 */
package deportes.entretenimiento.economia;

import framework.ui.applet.AppletHost;

public class deportesApplet extends AppletHost  {
}
