// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

/** An image centred at (x, y), sizeX by sizeY world units. */
public class ElementImage extends Element {
  public double x, y, sizeX = 1, sizeY = 1;
  public Image image;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (image == null) return;
    Rectangle box = panel.toPixels(x, y, sizeX, sizeY).getBounds();
    g.drawImage(image, box.x, box.y, box.width, box.height, null);
  }
}
