// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/** A line through the points (xData[i], yData[i]), joined back to the first when closed. */
public class ElementPolygon extends Element {
  public double[] xData, yData;
  public boolean closed;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (xData == null || yData == null) return;
    Path2D.Double path = new Path2D.Double();
    for (int i = 0; i < Math.min(xData.length, yData.length); i++) {
      if (i == 0) path.moveTo(panel.xToPix(xData[i]), panel.yToPix(yData[i]));
      else path.lineTo(panel.xToPix(xData[i]), panel.yToPix(yData[i]));
    }
    if (closed) path.closePath();
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(path);
  }
}
