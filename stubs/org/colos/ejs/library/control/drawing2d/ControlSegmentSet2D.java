// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Set;

/** A set of segments; x, y, sizeX and sizeY are each a number or one value per segment. */
public class ControlSegmentSet2D extends ControlElement {
  private final Set set = new Set();

  @Override
  public Object getObject() {
    return set;
  }

  private static Object values(Object value) {
    return value instanceof double[] ? value : (Object) toDouble(value);
  }

  @Override
  protected void apply(String property, Object value) throws ReflectiveOperationException {
    switch (property) {
      case "numberOfElements": set.numberOfElements = toInt(value); break;
      case "x": set.x = values(value); break;
      case "y": set.y = values(value); break;
      case "sizeX": set.sizeX = values(value); break;
      case "sizeY": set.sizeY = values(value); break;
      case "lineColor": set.lineColor = toColor(value); break;
      case "lineWidth": set.lineWidth = (float) toDouble(value); break;
      default:
    }
  }
}
