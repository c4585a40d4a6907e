// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/** An applet that runs a simulation and shows its window inside itself. */
@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame holding this applet, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Moves the named window's content into this applet; the window stays hidden. */
  public void captureWindow(Model model, String name) {
    Component window = model._getView().getComponent(name);
    Container content = window instanceof RootPaneContainer ? ((RootPaneContainer) window).getContentPane() : (Container) window;
    if (window instanceof Window) window.setVisible(false);
    getContentPane().add(content, BorderLayout.CENTER);
    validate();
  }
}
