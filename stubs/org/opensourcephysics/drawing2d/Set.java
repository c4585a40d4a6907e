// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * A set of segments, segment i from (x, y) to (x + sizeX, y + sizeY); each of these is a Double
 * for all segments or a double[] with one value per segment.
 */
public class Set extends Element {
  public int numberOfElements;
  public Object x = 0.0, y = 0.0, sizeX = 1.0, sizeY = 1.0;

  private static double value(Object values, int i) {
    return values instanceof double[] ? ((double[]) values)[i] : (Double) values;
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    for (int i = 0; i < numberOfElements; i++) {
      double x0 = value(x, i), y0 = value(y, i);
      g.draw(new Line2D.Double(panel.xToPix(x0), panel.yToPix(y0), panel.xToPix(x0 + value(sizeX, i)), panel.yToPix(y0 + value(sizeY, i))));
    }
  }
}
