// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** A trace that adds its point (x, y) at each update. */
public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private double x, y;

  @Override
  public Object getObject() {
    return trace;
  }

  @Override
  protected void apply(String property, Object value) throws ReflectiveOperationException {
    switch (property) {
      case "x": x = toDouble(value); break;
      case "y": y = toDouble(value); break;
      case "memory": trace.memory = toInt(value); break;
      case "memorycolor": trace.memoryColor = toColor(value); break;
      case "maxpoints": trace.maxPoints = toInt(value); break;
      case "norepeat": trace.noRepeat = toBoolean(value); break;
      case "connected": trace.connected = toBoolean(value); break;
      case "color": trace.color = toColor(value); break;
      case "stroke": trace.stroke = (float) toDouble(value); break;
      default:
    }
  }

  @Override
  protected void update() {
    trace.addPoint(x, y);
  }

  @Override
  protected void initialize() {
    trace.clear(true);
  }

  @Override
  protected void reset() {
    trace.clear(false);
  }
}
