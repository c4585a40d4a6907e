// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/** A simulation's view, as its simulation and model use it. */
public interface View {
  ControlElement getElement(String name);
  Component getComponent(String name);
  void read(String name);
  void reset();
  void initialize();
  void update();
}
