// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A view: named variables, and named elements whose properties are bound to them. Actions are
 * calls such as "_model.method()" or "apply(\"name\")", run by reflection on a named target or,
 * without a prefix, on the main target.
 */
public class EjsControl {
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"([^\"]*)\")?\\)");
  static int defaultScreen = -1;
  private final Object target;
  final String replaceName;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /** The element named replaceName, a frame, gives a component to embed instead of a window. */
  public EjsControl(Object target, String replaceName, Frame ownerFrame) {
    this.target = target;
    this.replaceName = replaceName;
  }

  /** Frames open on this screen when it exists. */
  public static void setDefaultScreen(int screen) {
    defaultScreen = screen;
  }

  public void addTarget(String name, Object object) {
    targets.put(name, object);
  }

  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  public void setUserCodebase(URL codebase) {
    userCodebase = codebase;
  }

  /** The stand-in has no menus. */
  public void addElementsMenuEntries() { }

  /** Runs the action whenever an element changes the variable. */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<>()).add(action);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public Component getComponent(String name) {
    Object object = elements.get(name).getObject();
    return object instanceof Component ? (Component) object : null;
  }

  /** Sets the variables from the model; the generated view overrides it. */
  public void propagateValues() { }

  public void initialize() {
    for (ControlElement element : elements.values()) element.initialize();
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /** Takes the model's values, hands them to the elements and redraws. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void setValue(String name, Object value) {
    values.put(name, value);
  }

  public Value getValue(String name) {
    return new Value(values.get(name));
  }

  public Object getObject(String name) {
    return values.get(name);
  }

  public double getDouble(String name) {
    return ((Number) values.get(name)).doubleValue();
  }

  public int getInt(String name) {
    return ((Number) values.get(name)).intValue();
  }

  public boolean getBoolean(String name) {
    return (Boolean) values.get(name);
  }

  boolean hasVariable(String name) {
    return values.containsKey(name);
  }

  /** An element changed a variable: keep the value and run its listeners. */
  void variableChanged(String name, Object value) {
    values.put(name, value);
    if (updateSimulation) for (String action : listeners.getOrDefault(name, List.of())) invoke(action);
  }

  Object invoke(String action) {
    Matcher call = CALL.matcher(action.trim());
    if (!call.matches()) throw new IllegalArgumentException("Not an action: " + action);
    Object object = call.group(1) == null ? target : targets.get(call.group(1));
    try {
      Method method = call.group(3) == null ? object.getClass().getMethod(call.group(2))
          : object.getClass().getMethod(call.group(2), String.class);
      method.setAccessible(true);
      return call.group(3) == null ? method.invoke(object) : method.invoke(object, call.group(3));
    } catch (InvocationTargetException failure) {
      throw new RuntimeException(action, failure.getCause());
    } catch (ReflectiveOperationException failure) {
      throw new IllegalArgumentException("Cannot run " + action, failure);
    }
  }

  /** A variable's value. */
  public static class Value {
    private final Object object;

    Value(Object object) {
      this.object = object;
    }

    public Object getObject() {
      return object;
    }
  }
}
