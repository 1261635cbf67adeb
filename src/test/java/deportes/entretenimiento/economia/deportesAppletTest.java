/*
 * Checks that the applet is on screen after start, having been added to a Frame, initialised
 * before showing and started after.
 */
package deportes.entretenimiento.economia;

import static org.junit.Assert.*;

import java.awt.Frame;

import org.junit.Test;

/** Started as the applet host (example/AppletViewer.java) starts it. Needs a display. */
public class deportesAppletTest {

    @Test
    public void startsInAFrameAndShows() {
        deportesApplet applet = new deportesApplet();
        Frame frame = new Frame();
        frame.add( applet );
        frame.setSize( 200, 100 );
        applet.init();
        frame.setVisible( true );
        applet.start();
        assertTrue( applet.isShowing() );
        // dispose releases the native window so it does not outlive the test.
        frame.dispose();
    }
}
