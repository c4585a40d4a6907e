// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Window;

import org.colos.ejs.library.utils.TranslatorResourceUtil;

/** A simulation model: its pages, and the actions that its view's buttons and frames call. */
public abstract class Model {
  protected static TranslatorResourceUtil __translatorUtil;
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;

  public abstract View _getView();
  public abstract Simulation _getSimulation();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();

  public boolean _isApplet() {
    return __theApplet != null;
  }

  public LauncherApplet _getApplet() {
    return __theApplet;
  }

  public void _reset() {
    _getSimulation().reset();
  }

  public void _initialize() {
    _getSimulation().initialize();
  }

  public void _pause() {
    _getSimulation().pause();
  }

  /** Stops the simulation, disposes the view's windows and frees the model's memory. */
  public void _onExit() {
    Simulation simulation = _getSimulation();
    simulation.pause();
    for (String name : simulation.getWindowsList()) {
      Component window = _getView().getComponent(name);
      if (window instanceof Window) ((Window) window).dispose();
    }
    _freeMemory();
  }
}
