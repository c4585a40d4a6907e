// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

/** A filled ellipse centred at (x, y), sizeX by sizeY world units. */
public class ElementShape extends Element {
  public double x, y, sizeX = 1, sizeY = 1;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    Ellipse2D.Double ellipse = new Ellipse2D.Double();
    ellipse.setFrame(panel.toPixels(x, y, sizeX, sizeY));
    g.setColor(lineColor);
    g.fill(ellipse);
  }
}
