package users.ntnu.fkh.optics_flatmirror_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.VideoUtilClass;

class optics_flatmirrorSimulation extends Simulation {

  public optics_flatmirrorSimulation (optics_flatmirror _model, String _replaceName, Frame _frame, URL _codeBase, boolean _isApplet) {
    super();
    // Create a video capture
    videoUtil = new VideoUtilClass();
    // Find out if running in EJS
    try {      
      // If the property is absent or unreadable, the simulation counts as not running under EJS.
      setUnderEjs ("true".equals(System.getProperty("osp_ejs")));
    }
    catch (Exception ex) {setUnderEjs (false);}
    // Prepare the simulation and view
    setCodebase(_codeBase);
    setModel(_model);
    // The model's _simulation and _view are set before reset() runs below, because the error
    // dialog and stepping code read them through the model.
    _model._simulation = this;  // to have a reference to the simulation from the model
    // Set the view
    setView(_model._view = new optics_flatmirrorView(this, _replaceName, _frame));
    // Window capture is only done when the model runs as an applet.
    if(_model._isApplet()) { // for the main frame to register final bounds
      (_model._getApplet()).captureWindow(_model,"drawingFrame");
    }
    setFPS(20);                       // sets the default 
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());  // sets the preferred  
    // By default calls reset and refresh, unless an initialization file sets the simulation otherwise
    if (_isApplet) {
      setAutoplay(false);        // must be before reset
      reset();
    } else {
      // For applications, reset runs first and autoplay is turned off afterwards.
      reset();
      setAutoplay(false);
    }
    setLocaleItem(getLocaleItem(),false); // to set the refresh run strategy
  }

  public List<String> getWindowsList() {
    List<String> windows = new ArrayList<String>();
    // "drawingFrame" is also the name used by getMainWindow, the model and the view, and all of
    // them must stay identical.
    windows.add("drawingFrame");
    return windows;
  }

  public String getMainWindow() {
    return "drawingFrame";
  }

  protected void setViewLocale () {
    getView().getElement("drawingFrame")
      .setProperty("title",translateString("View.drawingFrame.title","\"Frame\""))
      .setProperty("size",translateString("View.drawingFrame.size","\"496,400\""));
    getView().getElement("drawingPanel");
    // The image path is relative to the model directory, which is added to the resource search
    // path at startup.
    getView().getElement("image").setProperty("imageFile",translateString("View.image.imageFile","\"./_data/flat-mirror.png\""));
    getView().getElement("shape");
    getView().getElement("polygon1");
    getView().getElement("polygon2");
    getView().getElement("polygon3");
    getView().getElement("segmentSet");
    getView().getElement("trace");
    getView().getElement("trace2");
    getView().getElement("panel");
    getView().getElement("buttonsPanel");
    getView().getElement("resetButton").setProperty("text",translateString("View.resetButton.text","\"reset\""))
    .setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
    getView().getElement("button").setProperty("text",translateString("View.button.text","\"clear\""));
    super.setViewLocale();
  }
}
