// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.opensourcephysics.numerics;

/** An ODE of a model's evolution page, with its event solver. */
public interface EJSODE extends ODE {
  void initializeSolver();

  ODEInterpolatorEventSolver getEventSolver();

  void setSolverClass(Class<?> solverClass);
}
