// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.opensourcephysics.numerics;

/** An ordinary differential equation: its state and the state's rate of change. */
public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
