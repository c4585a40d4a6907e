// Stand-in for a web browser's applet support (not a browser): it does the browser's part for one applet.
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;

import users.ntnu.fkh.optics_flatmirror_pkg.optics_flatmirror;

/**
 * Usage: AppletHost APPLET_CLASS [-initBeforeWindow]. Puts the applet in a window and calls
 * init() and start(); stop() and destroy() when the window closes. With -initBeforeWindow, init()
 * runs before the applet is in the window, as in a browser.
 */
@SuppressWarnings("removal")
public class AppletHost {
  /** A new applet of the class, whose codebase is the folder or jar its classes come from. */
  public static Applet load(String className) throws Exception {
    Class<?> appletClass = Class.forName(className);
    Applet applet = (Applet) appletClass.getDeclaredConstructor().newInstance();
    URL classes = appletClass.getProtectionDomain().getCodeSource().getLocation();
    URL codeBase = classes.getPath().endsWith(".jar") ? new URL("jar:" + classes + "!/") : classes;
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    return applet;
  }

  public static void main(String[] args) throws Exception {
    Applet applet = load(args[0]);
    boolean initBeforeWindow = args.length > 1 && args[1].equals("-initBeforeWindow");
    JFrame window = new JFrame(applet.getClass().getSimpleName());
    if (initBeforeWindow) applet.init();
    applet.setPreferredSize(optics_flatmirror._getEjsAppletDimension());
    window.add(applet);
    if (!initBeforeWindow) applet.init();
    window.pack();
    window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    window.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    window.setVisible(true);
    applet.start();
  }
}
