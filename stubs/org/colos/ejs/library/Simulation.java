// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.colos.ejs.library;

import java.net.URL;
import java.util.List;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Joins a model to its view: reset, initialize and update run the model's pages, then the view.
 * Nothing in the program starts play, so this stand-in never plays.
 */
public abstract class Simulation {
  private static String pathToLibrary;
  public VideoUtilClass videoUtil;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay;
  private int fps, stepsPerDisplay;
  private String[] arguments;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("default");

  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();

  public static void setPathToLibrary(String path) {
    pathToLibrary = path;
  }

  /** The runtime's own texts. */
  public static String getEjsString(String key) {
    switch (key) {
      case "ODEError.Continue": return "The ODE solver failed. Ignore further errors of this solver?";
      case "Error": return "Error";
      default: return key;
    }
  }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setFPS(int fps) { this.fps = fps; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
  public void processArguments(String[] args) { arguments = args; }
  public boolean isPlaying() { return false; }
  public boolean isPaused() { return true; }
  public void pause() { }

  public void reset() {
    model._resetModel();
    view.reset();
    initialize();
  }

  public void initialize() {
    model._initializeModel();
    view.initialize();
    update();
  }

  public void update() {
    model._updateModel();
    view.update();
  }

  public void updateAfterModelAction() {
    update();
  }

  /** A change made in the view reaches the model. */
  public void apply(String name) {
    view.read(name);
  }

  public LocaleItem getLocaleItem() {
    return localeItem;
  }

  public void setLocaleItem(LocaleItem item, boolean ignored) {
    localeItem = item;
    setViewLocale();
  }

  protected void setViewLocale() { }

  /** The key's text in the model's bundle for the current locale, else the default. */
  public String translateString(String key, String defaultValue) {
    String text = Model.__translatorUtil.getString(key, localeItem.getLocale());
    return text == null ? defaultValue : text;
  }

  /** Shows the simulation's windows once the model is built. */
  public void initEmersion() {
    for (String name : getWindowsList()) view.getElement(name).setProperty("visible", "true");
  }
}
