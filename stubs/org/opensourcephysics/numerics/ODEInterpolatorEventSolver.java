// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.opensourcephysics.numerics;

/**
 * Advances an ODE by a step size in internal steps of its solver; the independent variable is
 * the state's last element. This stand-in has no events and no error control: those knobs do
 * nothing.
 */
public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize, internalStepSize;
  private int maximumInternalSteps = Integer.MAX_VALUE, errorCode;
  private String errorMessage;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) {
    this.solver = solver;
  }

  public ODESolverInterpolator getSolver() {
    return solver;
  }

  public void initialize(double stepSize) {
    this.stepSize = internalStepSize = stepSize;
    reinitialize();
  }

  /** Starts again from the ODE's current state. */
  public void reinitialize() {
    errorCode = 0;
    errorMessage = null;
  }

  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
  }

  public void setInternalStepSize(double stepSize) {
    internalStepSize = stepSize;
  }

  public void setMaximumInternalSteps(int steps) {
    maximumInternalSteps = steps;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  /** Advances by the step size; stops with an error when that takes too many internal steps. */
  public double step() {
    errorCode = 0;
    double left = stepSize;
    for (int steps = 0; left > 1e-12 * Math.abs(stepSize); steps++) {
      if (steps == maximumInternalSteps) {
        errorCode = 1;
        errorMessage = "More than " + maximumInternalSteps + " internal steps needed for a step of " + stepSize;
        break;
      }
      double internal = Math.min(internalStepSize, left);
      solver.setStepSize(internal);
      solver.step();
      left -= internal;
    }
    solver.setStepSize(internalStepSize);
    return getIndependentVariableValue();
  }

  /** Advances by one internal step. */
  public double maxStep() {
    solver.setStepSize(internalStepSize);
    solver.step();
    return getIndependentVariableValue();
  }

  public void removeAllEvents() { }

  public void setBestInterpolation(boolean best) { }

  public void setEstimateFirstStep(boolean estimate) { }

  public void setEnableExceptions(boolean enable) { }

  public void setTolerances(double absolute, double relative) { }
}
