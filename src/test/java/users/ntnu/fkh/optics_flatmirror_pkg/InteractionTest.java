/*
 * Drives the mirror view as a user would: mouse events at world coordinates go to the drawing
 * panel, and button clicks run through invokeAndWait. Using the event thread this way means each
 * assertion sees the finished effect. Every test builds a fresh model with StartTest.start and
 * calls _onExit afterwards, so windows and state don't carry over into the next test. The checks
 * tie the model's fields (source mx and my, mirror points y1 to y3, image ix and iy) to the
 * polygons, segments and traces that draw them.
 */
package users.ntnu.fkh.optics_flatmirror_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

class InteractionTest {
  private optics_flatmirror model;
  private optics_flatmirrorView view;

  @BeforeEach
  void start() {
    model = StartTest.start();
    view = model._view;
  }

  @AfterEach
  void exit() {
    // Runs after a failed test too, disposing the windows and freeing the model.
    model._onExit();
  }

  /** The mouse at a world point of the drawing panel. */
  private void mouse(int id, double x, double y) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      DrawingPanel2D panel = view.drawingPanel;
      // xToPix and yToPix map world to pixel coordinates. Rounding to whole pixels is why
      // positions are compared within 0.5. The button-1 down mask and button number make this a
      // left press or drag with click count 1.
      panel.dispatchEvent(new MouseEvent(panel, id, 0, InputEvent.BUTTON1_DOWN_MASK, (int) Math.round(panel.xToPix(x)),
          (int) Math.round(panel.yToPix(y)), 1, false, MouseEvent.BUTTON1));
    });
  }

  @Test
  void pressAndDragMoveTheSourceTheRaysTheImageAndTheTraces() throws Exception {
    // Pressing at (30, 20) moves the source there. The source shape, the first point of each of
    // the three rays and the first point of a new trace stroke all follow it.
    mouse(MouseEvent.MOUSE_PRESSED, 30, 20);
    assertEquals(30, model.mx, 0.5);
    assertEquals(20, model.my, 0.5);
    assertArrayEquals(new double[] {model.mx, model.my}, new double[] {view.shape.x, view.shape.y});
    double[] mirror = {model.y1, model.y2, model.y3};
    double[][] xs = {view.polygon1.xData, view.polygon2.xData, view.polygon3.xData};
    double[][] ys = {view.polygon1.yData, view.polygon2.yData, view.polygon3.yData};
    for (int i = 0; i < 3; i++) {
      assertArrayEquals(new double[] {model.mx, model.my}, new double[] {xs[i][0], ys[i][0]});
      // Each ray runs source, then its mirror point on x = 0, then an end point.
      assertArrayEquals(new double[] {0, mirror[i]}, new double[] {xs[i][1], ys[i][1]});
      // reflected: on from the mirror point along (mx, mirror - my), up to the border
      assertEquals(xs[i][2] / model.mx, (ys[i][2] - mirror[i]) / (mirror[i] - model.my), 1e-9);
      // The end point lies at y = 100 or -100, the panel's top or bottom border.
      assertEquals(100, Math.abs(ys[i][2]), 1e-9);
      // Each image segment starts at the image height iy and spans up to its mirror point, so iy
      // plus its sizeY gives that point.
      assertEquals(mirror[i], model.iy + ((double[]) view.segmentSet.sizeY)[i], 1e-9);
    }
    // The image reflects the source in the line x = 0: ix = -mx and iy = my, and the segments run
    // from ix back to x = 0.
    assertEquals(-model.mx, model.ix);
    assertEquals(0, (Double) view.segmentSet.x + (Double) view.segmentSet.sizeX, 1e-9);
    assertEquals(model.my, model.iy);
    List<List<double[]>> strokes = view.trace.strokes;
    // The press opens a second stroke in both traces after the launch stroke.
    assertEquals(2, strokes.size());
    assertArrayEquals(new double[] {model.mx, model.my}, strokes.get(1).get(0));
    assertArrayEquals(new double[] {model.ix, model.iy}, view.trace2.strokes.get(1).get(0));

    // The first drag after the press opens a third stroke with connect still false. Later drags
    // set connect and add to that stroke, so after three drags it holds three points, the last
    // near x = 45 and its image at -mx.
    mouse(MouseEvent.MOUSE_DRAGGED, 35, 25);
    assertFalse(model.connect);
    assertEquals(3, strokes.size());
    mouse(MouseEvent.MOUSE_DRAGGED, 40, 30);
    mouse(MouseEvent.MOUSE_DRAGGED, 45, 35);
    assertTrue(model.connect);
    assertEquals(3, strokes.size());
    assertEquals(3, strokes.get(2).size());
    assertEquals(45, strokes.get(2).get(2)[0], 0.5);
    assertEquals(-model.mx, view.trace2.strokes.get(2).get(2)[0]);
  }

  @Test
  void resetButtonRestoresTheStartAndClearsTheTraces() throws Exception {
    mouse(MouseEvent.MOUSE_PRESSED, 30, 20);
    SwingUtilities.invokeAndWait(view.button::doClick);
    SwingUtilities.invokeAndWait(view.resetButton::doClick);
    // Reset puts the source back at its launch place (44.327, -26.649), the same values StartTest
    // checks, and redraws the rays and image from there.
    assertEquals(44.327, model.mx, 1e-9);
    assertEquals(-26.649, model.my, 1e-9);
    assertEquals(44.327, view.polygon1.xData[0], 1e-9);
    assertEquals(48.455, view.polygon1.xData[2], 1e-3);
    assertEquals(-44.327, model.ix, 1e-9);
    // Reset leaves one stroke, starting at the restored source, and no memories, so it also drops
    // what clear had stored.
    assertEquals(1, view.trace.strokes.size());
    assertArrayEquals(new double[] {44.327, -26.649}, view.trace.strokes.get(0).get(0), 1e-9);
    assertTrue(view.trace.memories.isEmpty());
  }

  @Test
  void clearButtonClearsTheTracesKeepingTheLastTwo() throws Exception {
    mouse(MouseEvent.MOUSE_PRESSED, 30, 20);
    double mx = model.mx;
    // Clear leaves the source and the rays where they are and restarts the trace with a single
    // stroke at the current source.
    SwingUtilities.invokeAndWait(view.button::doClick);
    assertEquals(mx, model.mx);
    assertEquals(model.y1, view.polygon1.yData[1]);
    assertEquals(1, view.trace.strokes.size());
    assertArrayEquals(new double[] {mx, model.my}, view.trace.strokes.get(0).get(0));
    // The cleared strokes are kept as one memory holding both strokes the trace had: the launch
    // stroke and the press stroke.
    assertEquals(1, view.trace.memories.size());
    assertEquals(2, view.trace.memories.get(0).size());
    SwingUtilities.invokeAndWait(view.button::doClick);
    SwingUtilities.invokeAndWait(view.button::doClick);
    assertEquals(model.nt, view.trace.memories.size());
    assertEquals(model.nt, view.trace2.memories.size());
  }

  @Test
  void raysFollowTheRulesOfSetlineAndDrawlines() {
    double[] b = new double[3], c = new double[3];
    model.mx = 40;
    model.my = 10;
    // With source (40, 10) and mirror point (0, 30), the direction is (40, 20). Reaching y = 100
    // takes a rise of 70, so x = 40 * 70 / 20 = 140.
    model.setline(30, b, c); // source below the mirror point: up to ymax
    assertArrayEquals(new double[] {40 * 70 / 20.0, 100}, new double[] {b[2], c[2]}, 1e-9);
    // Direction (40, -20); falling 90 to y = -100 gives x = 40 * 90 / 20 = 180.
    model.setline(-10, b, c); // source above: down to ymin
    assertArrayEquals(new double[] {40 * 90 / 20.0, -100}, new double[] {b[2], c[2]}, 1e-9);
    model.setline(10, b, c); // level: back to the source
    assertArrayEquals(new double[] {40, 10}, new double[] {b[2], c[2]}, 1e-9);

    // A copy, because drawlines writes into px1 itself and comparing the array with itself would
    // always pass.
    double[] before = model.px1.clone();
    int cnt = model.cnt;
    model.mx = 0;
    model.drawlines(); // at or behind the mirror: nothing recomputed
    assertArrayEquals(before, model.px1);
    assertEquals(cnt, model.cnt);
  }
}
