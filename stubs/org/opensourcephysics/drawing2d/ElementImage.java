// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;

/** An image centred at (x, y), sizeX by sizeY world units. */
public class ElementImage extends Element {
  public double x, y, sizeX = 1, sizeY = 1;
  public Image image;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (image == null) return;
    int left = (int) Math.round(panel.xToPix(x - sizeX / 2)), top = (int) Math.round(panel.yToPix(y + sizeY / 2));
    g.drawImage(image, left, top, (int) Math.round(panel.xToPix(x + sizeX / 2)) - left, (int) Math.round(panel.yToPix(y - sizeY / 2)) - top, null);
  }
}
