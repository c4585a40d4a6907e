package users.ntnu.fkh.optics_flatmirror_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class optics_flatmirrorApplet extends LauncherApplet {

  static {
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadDataTool = false;
    OSPRuntime.loadFourierTool = false;
    OSPRuntime.loadExportTool = false;
    // Do not load tools to make it more lightweight
  }

  @Override
  public void init() {
    super.init();
    //----------------------------------------------
		// Set up the resource loader
		//----------------------------------------------
    ResourceLoader.addAppletSearchPath("/users/ntnu/fkh/");
    // Search order is applet path, then codebase-relative, then plain relative.
    ResourceLoader.addSearchPath(getCodeBase()+"users/ntnu/fkh/");
    ResourceLoader.addSearchPath("users/ntnu/fkh/");
    // Only with a parent frame is "drawingFrame" named as the window to replace. In a browser the
    // name is null.
    if (getParentFrame()!=null) {
      _model = new optics_flatmirror("drawingFrame",getParentFrame(), getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else { // should be able to run inside a web browser 
      _model = new optics_flatmirror(null, null, getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    _simulation.initEmersion();
  }

  //---------------------------------------
  // Extend _reset and stop
  //---------------------------------------

  public void _reset() {
    _model._reset();
  }
  
  public void _initialize() {
    _model._initialize();
  }
  
  /**
   * Stopping the applet ends the model through _onExit.
   */
  public void stop() {
    _model._onExit();
  }

}
