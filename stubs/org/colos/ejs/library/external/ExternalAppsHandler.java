// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.colos.ejs.library.external;

/** Handles a model's outside applications; no outside application is connected. */
public class ExternalAppsHandler {
  public ExternalAppsHandler(Object model) { }

  /** Nothing to reset: no outside application is connected. */
  public void resetIC() { }
}
