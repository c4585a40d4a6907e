// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A drawing panel; a press or drag sets x and y to the mouse's world point, then runs action or dragaction. */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public ControlDrawingPanel() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        moved(event, "action");
      }

      @Override
      public void mouseDragged(MouseEvent event) {
        moved(event, "dragaction");
      }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  private void moved(MouseEvent event, String action) {
    changed("x", panel.pixToX(event.getX()));
    changed("y", panel.pixToY(event.getY()));
    runAction(action, true);
  }

  @Override
  public Object getObject() {
    return panel;
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "minimumX": panel.minX = toDouble(value); break;
      case "maximumX": panel.maxX = toDouble(value); break;
      case "minimumY": panel.minY = toDouble(value); break;
      case "maximumY": panel.maxY = toDouble(value); break;
      case "square": panel.square = toBoolean(value); break;
      default:
    }
  }

  @Override
  protected void update() {
    panel.repaint();
  }
}
