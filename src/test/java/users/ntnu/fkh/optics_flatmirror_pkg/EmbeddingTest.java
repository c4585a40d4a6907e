/*
 * Checks that the simulation can run inside another component instead of opening its own window.
 * It does this once as an applet loaded through AppletHost, with init() called before or after the
 * applet joins a frame, and once as the pane returned by getModelPane. Neither test shows a frame,
 * so noWindowShowing can check that nothing opened. collect walks the component tree so the second
 * test can search every nested component.
 */
package users.ntnu.fkh.optics_flatmirror_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import applethost.AppletHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

@SuppressWarnings("removal")
class EmbeddingTest {
  /**
   * True when none of the JVM's windows is showing, including frames that were built but left
   * hidden.
   */
  private static boolean noWindowShowing() {
    return Arrays.stream(Window.getWindows()).noneMatch(Window::isShowing);
  }

  private static void collect(Component component, List<Component> all) {
    all.add(component);
    // Depth-first, parent before its children; only a Container has children to walk.
    if (component instanceof Container) for (Component child : ((Container) component).getComponents()) collect(child, all);
  }

  /** As the stand-in host does it; in a window before init() or, as in a browser, not yet. */
  @ParameterizedTest
  @ValueSource(booleans = {true, false})
  void appletShowsTheViewInsideAndStopExits(boolean inWindow) throws Exception {
    optics_flatmirrorApplet applet = (optics_flatmirrorApplet) AppletHost.load(optics_flatmirrorApplet.class.getName());
    JFrame window = new JFrame();
    if (inWindow) window.add(applet);
    applet.init();
    if (!inWindow) window.add(applet);
    optics_flatmirror model = (optics_flatmirror) applet._model;
    // With the applet already in the frame before init(), the view's drawingFrame is expected not
    // to be a Window. Added afterwards, it is a Window. Either way the panel and buttons must end
    // up inside the applet with nothing shown.
    assertEquals(inWindow, !(model._view.drawingFrame instanceof Window));
    assertTrue(SwingUtilities.isDescendingFrom(model._view.drawingPanel, applet));
    assertTrue(SwingUtilities.isDescendingFrom(model._view.resetButton, applet));
    assertTrue(noWindowShowing());

    // The clear button is clicked on the event thread; one stored memory afterwards shows that its
    // action ran in the embedded view.
    SwingUtilities.invokeAndWait(model._view.button::doClick);
    assertEquals(1, model._view.trace.memories.size());
    applet.stop();
    // After stop() the model's arrays are expected to be freed, so px1 reads null.
    assertNull(model.px1);
    window.dispose();
  }

  @Test
  void modelPaneHoldsTheWholeViewAndOpensNoWindow() {
    JFrame frame = new JFrame();
    // An empty argument array and a frame that is never made visible.
    JComponent pane = optics_flatmirror.getModelPane(new String[0], frame);
    assertTrue(noWindowShowing());
    List<Component> all = new ArrayList<>();
    collect(pane, all);
    // Exactly one drawing panel, so the view is moved in whole rather than copied.
    assertEquals(1, all.stream().filter(c -> c instanceof DrawingPanel2D).count());
    assertTrue(all.stream().anyMatch(c -> c instanceof JButton && ((JButton) c).getText().equals("clear")));
    assertTrue(all.stream().anyMatch(c -> c instanceof JButton && ((JButton) c).getText().equals("reset")));
    frame.dispose();
  }
}
