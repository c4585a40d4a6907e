// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/** The classic fourth-order Runge-Kutta step. */
public class RK4 implements ODESolverInterpolator {
  private final ODE ode;
  private double stepSize = 0.1;

  public RK4(ODE ode) {
    this.ode = ode;
  }

  public ODE getODE() {
    return ode;
  }

  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
  }

  public double getInternalStepSize() {
    return stepSize;
  }

  /**
   * Unlike the library's step, which returns the step size used, this stub returns nothing and
   * needs no prior initialize call.
   */
  public void step() {
    double[] state = ode.getState();
    int n = state.length;
    double[] k1 = new double[n], k2 = new double[n], k3 = new double[n], k4 = new double[n], temp = new double[n];
    ode.getRate(state, k1);
    for (int i = 0; i < n; i++) temp[i] = state[i] + stepSize * k1[i] / 2;
    ode.getRate(temp, k2);
    for (int i = 0; i < n; i++) temp[i] = state[i] + stepSize * k2[i] / 2;
    ode.getRate(temp, k3);
    for (int i = 0; i < n; i++) temp[i] = state[i] + stepSize * k3[i];
    ode.getRate(temp, k4);
    for (int i = 0; i < n; i++) state[i] += stepSize * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]) / 6;
  }
}
