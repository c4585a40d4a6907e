// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.RootPaneContainer;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * One element of a view. A property's value is a quoted string, a %call% evaluated at each
 * update, the name of a view variable (bound both ways), an action, or a constant; a constant
 * that the property can't take (a name no variable holds) keeps the element's default.
 */
public abstract class ControlElement {
  private static final Set<String> ACTIONS = Set.of("action", "dragaction", "onExit", "_ejs_SecondAction_");
  protected EjsControl control;
  String name;
  private String position;
  private final Map<String, String> bound = new HashMap<>(), expressions = new HashMap<>(), actions = new HashMap<>();

  /** The Swing or drawing object. */
  public abstract Object getObject();

  /** Takes a property's value: a constant as a String, or a variable's value. */
  protected abstract void apply(String property, Object value) throws ReflectiveOperationException;

  protected void update() { }

  protected void initialize() { }

  protected void reset() { }

  public ControlElement setProperty(String property, String value) {
    bound.remove(property);
    expressions.remove(property);
    if (ACTIONS.contains(property)) actions.put(property, value);
    else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) expressions.put(property, value.substring(1, value.length() - 1));
    else if (control.hasVariable(value)) {
      bound.put(property, value);
      set(property, control.getObject(value));
    }
    else if (property.equals("position")) position = Character.toUpperCase(value.charAt(0)) + value.substring(1);
    else if (property.equals("parent")) addTo(control.getElement(value).getObject());
    else set(property, value.length() > 1 && value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value);
    return this;
  }

  private void set(String property, Object value) {
    try {
      apply(property, value);
    } catch (NumberFormatException | ReflectiveOperationException notForThisProperty) {
      // keeps the default
    }
  }

  private void addTo(Object parent) {
    if (parent instanceof RootPaneContainer) parent = ((RootPaneContainer) parent).getContentPane();
    if (parent instanceof DrawingPanel2D) ((DrawingPanel2D) parent).elements.add((Element) getObject());
    else ((Container) parent).add((Component) getObject(), position);
  }

  /** Takes the bound variables' and the calls' current values, then updates. */
  void refresh() {
    bound.forEach((property, variable) -> set(property, control.getObject(variable)));
    expressions.forEach((property, call) -> set(property, control.invoke(call)));
    update();
  }

  /** The user changed a property: a bound variable takes the value. */
  protected void changed(String property, Object value) {
    String variable = bound.get(property);
    if (variable != null) control.variableChanged(variable, value);
  }

  /** Runs the property's action, if any, and then the second action when asked. */
  protected void runAction(String property, boolean thenSecondAction) {
    if (!actions.containsKey(property)) return;
    control.invoke(actions.get(property));
    if (thenSecondAction && actions.containsKey("_ejs_SecondAction_")) control.invoke(actions.get("_ejs_SecondAction_"));
  }

  /** Whether the view embeds this element instead of opening it as a window. */
  protected boolean isReplaced() {
    return name.equals(control.replaceName);
  }

  /** The default screen, or null when there is no such screen. */
  protected static GraphicsConfiguration defaultScreen() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.defaultScreen;
    return screen >= 0 && screen < screens.length ? screens[screen].getDefaultConfiguration() : null;
  }

  protected static LayoutManager layout(Object name, Container container) {
    return "HBOX".equals(name) ? new BoxLayout(container, BoxLayout.X_AXIS) : new BorderLayout();
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static int toInt(Object value) {
    return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  /** A Color, "r,g,b" or "r,g,b,alpha", or a name such as MAGENTA or green. */
  protected static Color toColor(Object value) throws ReflectiveOperationException {
    if (value instanceof Color) return (Color) value;
    String[] parts = value.toString().split(",");
    if (parts.length < 3) return (Color) Color.class.getField(value.toString().trim()).get(null);
    return new Color(toInt(parts[0].trim()), toInt(parts[1].trim()), toInt(parts[2].trim()), parts.length > 3 ? toInt(parts[3].trim()) : 255);
  }
}
