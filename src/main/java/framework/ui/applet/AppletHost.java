package framework.ui.applet;

/** The applet the program's applets extend. */
public class AppletHost extends java.applet.Applet
{
}
