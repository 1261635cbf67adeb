// Plays the applet host, as Java 17 ships no applet viewer: creates the applet class named on the
// command line, puts it in a Frame, calls init(), shows the frame and calls start().
// Run: xvfb-run -a java -cp target/classes example/AppletViewer.java deportes.entretenimiento.economia.deportesApplet
package example;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A Frame-based host that runs the applet named by args[0] and keeps the process alive until its
 * window is closed.
 */
public class AppletViewer
{
  public static void main( String[] args ) throws Exception
  {
    // args[0] must name an Applet subclass with a no-argument constructor. Without an argument
    // this throws ArrayIndexOutOfBoundsException, and a class that is not an Applet throws
    // ClassCastException.
    Applet applet = (Applet)Class.forName( args[0] ).getDeclaredConstructor().newInstance();
    Frame frame = new Frame( args[0] );
    frame.add( applet );
    frame.setSize( 400, 300 );
    // Closing the window ends the whole process.
    frame.addWindowListener( new WindowAdapter()
    {
      public void windowClosing( WindowEvent e )
      {
        System.exit( 0 );
      }
    } );
    // The applet is already inside the frame here, so it has a parent while init() sets it up.
    applet.init();
    frame.setVisible( true );
    applet.start();
  }
}
