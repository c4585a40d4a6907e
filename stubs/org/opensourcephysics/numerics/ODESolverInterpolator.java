// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.opensourcephysics.numerics;

/** A fixed-step solver that advances its ODE's state in place. */
public interface ODESolverInterpolator {
  ODE getODE();

  void setStepSize(double stepSize);

  double getInternalStepSize();

  /** Advances the state by one step. */
  void step();
}
