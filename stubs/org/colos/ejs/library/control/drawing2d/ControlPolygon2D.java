// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementPolygon;

/** A polygon through the points of two arrays. */
public class ControlPolygon2D extends ControlElement {
  private final ElementPolygon polygon = new ElementPolygon();

  @Override
  public Object getObject() {
    return polygon;
  }

  @Override
  protected void apply(String property, Object value) throws ReflectiveOperationException {
    switch (property) {
      case "xData": polygon.xData = (double[]) value; break;
      case "yData": polygon.yData = (double[]) value; break;
      case "closed": polygon.closed = toBoolean(value); break;
      case "lineColor": polygon.lineColor = toColor(value); break;
      case "lineWidth": polygon.lineWidth = (float) toDouble(value); break;
      default:
    }
  }
}
