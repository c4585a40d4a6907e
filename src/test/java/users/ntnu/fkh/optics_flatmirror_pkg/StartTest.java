/*
 * Checks the state right after launch. start builds the model as main does, after
 * _common_initialization accepts the arguments, and the other test classes reuse it. The first
 * test compares the visible frame, the drawing panel, the three rays, the image segments, the
 * traces and the button layout with their launch values. The second checks that the look-and-feel
 * options set the look and the window decorations, then restores Metal and undecorated frames so
 * later tests are unaffected.
 */
package users.ntnu.fkh.optics_flatmirror_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.synth.SynthButtonUI;

import org.junit.jupiter.api.Test;

class StartTest {
  /** Builds the model as main does. */
  static optics_flatmirror start(String... args) {
    // The static setup must run and report success before the model is constructed.
    assertTrue(optics_flatmirror._common_initialization(args));
    return new optics_flatmirror(args);
  }

  @Test
  void startShowsTheRaysTheImageAndTheControls() {
    optics_flatmirror model = start();
    optics_flatmirrorView view = model._view;
    // try/finally disposes the windows even when an assertion fails.
    try {
      JFrame frame = (JFrame) view.drawingFrame;
      assertEquals("Frame", frame.getTitle());
      assertEquals(new Dimension(496, 400), frame.getSize());
      assertTrue(frame.isVisible());
      assertEquals(-100, view.drawingPanel.minX);
      assertEquals(100, view.drawingPanel.maxY);
      assertTrue(view.drawingPanel.square);
      assertNotNull(view.image.image);
      assertEquals(190 * 1.0044444444444445, view.image.sizeX, 1e-9);

      // Expected x, then y, of each ray to three decimals: source, mirror point on x = 0, end
      // point. The third ray ends at y = -100 while the other two reach 100.
      double[][] rays = {{44.327, 0, 48.455}, {-26.649, 33.858, 100}, {44.327, 0, 435.992}, {-26.649, -14.961, 100},
          {44.327, 0, 48.489}, {-26.649, -61.68, -100}};
      double[][] drawn = {view.polygon1.xData, view.polygon1.yData, view.polygon2.xData, view.polygon2.yData, view.polygon3.xData, view.polygon3.yData};
      for (int i = 0; i < rays.length; i++) assertArrayEquals(rays[i], drawn[i], 1e-3);
      assertEquals(Color.BLUE, view.polygon1.lineColor);

      assertEquals(3, view.segmentSet.numberOfElements);
      // The segments start at the image x = -44.327 and run 44.327 to the mirror line; each height
      // is its mirror point's y minus the source's y of -26.649.
      assertEquals(-44.327, (Double) view.segmentSet.x, 1e-9);
      assertArrayEquals(new double[] {33.858 + 26.649, -14.961 + 26.649, -61.68 + 26.649}, (double[]) view.segmentSet.sizeY, 1e-9);
      assertEquals(44.327, (Double) view.segmentSet.sizeX, 1e-9);
      assertEquals(Color.MAGENTA, view.segmentSet.lineColor);
      // Each trace starts with one stroke: at the source for trace and at its mirror image for
      // trace2.
      assertArrayEquals(new double[] {44.327, -26.649}, view.trace.strokes.get(0).get(0), 1e-9);
      assertArrayEquals(new double[] {-44.327, -26.649}, view.trace2.strokes.get(0).get(0), 1e-9);
      assertEquals(1, view.trace.strokes.size());

      assertEquals("clear", view.button.getText());
      assertSame(view.panel, view.button.getParent());
      // The clear button fills the panel's center, and the bordered buttons panel holding reset
      // sits at its east side.
      assertEquals(BorderLayout.CENTER, ((BorderLayout) view.panel.getLayout()).getConstraints(view.button));
      assertEquals("reset", view.resetButton.getText());
      assertNotNull(view.resetButton.getIcon());
      assertSame(view.buttonsPanel, view.resetButton.getParent());
      assertEquals(BorderLayout.EAST, ((BorderLayout) view.panel.getLayout()).getConstraints(view.buttonsPanel));
      assertTrue(view.buttonsPanel.getBorder() instanceof EtchedBorder);
    } finally {
      model._onExit();
    }
  }

  @Test
  void lookAndFeelOptionSetsTheLookAndTheDecorations() throws Exception {
    try {
      // Nimbus is a Synth look, so the button gets a SynthButtonUI, and _doNotDecorateWindows
      // leaves the frame's root pane with no decoration style.
      optics_flatmirror nimbus = start("-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows");
      nimbus._onExit();
      assertTrue(nimbus._view.button.getUI() instanceof SynthButtonUI);
      assertEquals(JRootPane.NONE, ((JFrame) nimbus._view.drawingFrame).getRootPane().getWindowDecorationStyle());

      // A full class name is accepted too; without the decoration option the frame gets the FRAME
      // decoration style.
      optics_flatmirror metal = start("-_lookAndFeel", MetalLookAndFeel.class.getName());
      metal._onExit();
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertEquals(JRootPane.FRAME, ((JFrame) metal._view.drawingFrame).getRootPane().getWindowDecorationStyle());
    } finally {
      // The look and feel and the default decoration are global, so they are set back for the
      // tests that follow.
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }
}
