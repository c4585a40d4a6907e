/*
 * Builds and drives the Swing window for the simulation model: a frame with a 2D drawing panel
 * that holds an image, a marker shape, three open polylines, a segment set and two traces, and a
 * bottom strip with two buttons. The constructor links the view and the model to each other,
 * resets the model, builds the controls on the Swing event thread and then registers one listener
 * per model variable. Model values reach the view through propagateValues, gated by one boolean
 * flag per variable. View values reach the model through read(name), which copies one named value
 * and reopens its flag. blockVariable closes a flag, and reset reopens them all.
 */
package users.ntnu.fkh.optics_flatmirror_pkg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlPolygon2D;
import org.colos.ejs.library.control.drawing2d.ControlSegmentSet2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementPolygon;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.Set;

/**
 * optics_flatmirrorView is the default view for the simulation.
 *
 */
class optics_flatmirrorView extends EjsControl implements View {

/**
 * Gives the play and pause state pushed in propagateValues and the translated texts used in
 * createControl and reset; it is set once, in the constructor.
 */
private optics_flatmirrorSimulation _simulation = null;

/**
 * Model whose public fields are read and written by name throughout; the constructor stores this
 * view in _model._view before the model is reset.
 */
private optics_flatmirror _model = null;


// --------------------------
// Variable declarations
// --------------------------

  public Component drawingFrame;
  /**
   * These public fields hold the live objects behind the named elements. createControl fills each
   * one right after adding its element, so all of them stay null until createControl has run.
   */
  public DrawingPanel2D drawingPanel;
  public ElementImage image;
  public ElementShape shape;
  public ElementPolygon polygon1;
  public ElementPolygon polygon2;
  public ElementPolygon polygon3;
  public Set segmentSet;
  public InteractiveTrace trace;
  public InteractiveTrace trace2;
  public JPanel panel;
  public JPanel buttonsPanel;
  public JButton resetButton;
  public JButton button;

  /**
   * One flag per model variable. While a flag is true, propagateValues copies the model value into
   * the view; blockVariable sets it to false, and it stays false until read(name) for that
   * variable or reset() sets it back. All flags start true, so every value is pushed from the
   * start.
   */
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __range_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __pi_canBeChanged__ = true;
  private boolean __stroke_canBeChanged__ = true;
  private boolean __npt_canBeChanged__ = true;
  private boolean __nt_canBeChanged__ = true;
  private boolean __connect_canBeChanged__ = true;
  private boolean __cnt_canBeChanged__ = true;
  private boolean __x0_canBeChanged__ = true;
  private boolean __y0_canBeChanged__ = true;
  private boolean __y1_canBeChanged__ = true;
  private boolean __y2_canBeChanged__ = true;
  private boolean __y3_canBeChanged__ = true;
  private boolean __ratio_canBeChanged__ = true;
  private boolean __h_canBeChanged__ = true;
  private boolean __mx_canBeChanged__ = true;
  private boolean __my_canBeChanged__ = true;
  private boolean __xe_canBeChanged__ = true;
  private boolean __ye_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __px1_canBeChanged__ = true;
  private boolean __py1_canBeChanged__ = true;
  private boolean __px2_canBeChanged__ = true;
  private boolean __py2_canBeChanged__ = true;
  private boolean __px3_canBeChanged__ = true;
  private boolean __py3_canBeChanged__ = true;
  private boolean __ix_canBeChanged__ = true;
  private boolean __iy_canBeChanged__ = true;
  private boolean __idy_canBeChanged__ = true;
  private boolean __idx_canBeChanged__ = true;
  private boolean __m_canBeChanged__ = true;
  private boolean __clr_canBeChanged__ = true;


// --------------------------
// Constructor
// --------------------------

  public optics_flatmirrorView(final optics_flatmirrorSimulation _simulation, final String _replaceName, final Frame _frame) {
    // The superclass receives the simulation, the replacement name and the frame before any other
    // statement here runs, as Java requires of a super call.
    super(_simulation,_replaceName,_frame);
    this._simulation = _simulation;
    // The cast ties this view to optics_flatmirror models. The back link in _model._view is set
    // before _resetModel runs, so the model already holds its view during its own reset.
    this._model = (optics_flatmirror) _simulation.getModel();
    _model._view = this;
    // These target names are the prefixes used in the action strings of createControl, such as
    // _model._onExit() and _model._method_for_resetButton_action().
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    _model._resetModel();
    
    // initialize() runs after the model reset, so the model fields already hold their starting
    // values when the superclass sets itself up.
    initialize();
    // Changes are kept from reaching the simulation while the controls are built and first filled.
    // setUpdateSimulation(true) below turns this back on only after the second update.
    setUpdateSimulation(false);
    // When the jnlp.codebase property is absent or is not a valid URL, the URL constructor throws.
    // The empty catch then leaves the codebase unset, and startup carries on.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }
    catch (Exception exc) { }
    // This first update runs before any element exists and while updates to the simulation are
    // still switched off.
    update();
    // createControl builds Swing components, so it must run on the event dispatch thread. It runs
    // directly when the constructor is already on that thread. Otherwise invokeAndWait blocks this
    // thread until it finishes, so the steps after it find every element in place.
    if(SwingUtilities.isEventDispatchThread()) {
       createControl();
    } 
    else {
       // If createControl throws, or the wait is interrupted, the stack trace is printed and the
       // constructor continues with whatever elements were added by then.
       try {
          SwingUtilities.invokeAndWait(new Runnable() {
             public void run() {
                createControl();
             }
          });
       } 
       catch(InvocationTargetException exc) { exc.printStackTrace(); }
       catch(InterruptedException exc) { exc.printStackTrace(); }
    }
    // Called only after createControl has returned, so every element added there already exists.
    addElementsMenuEntries();
    // The second update runs with all controls built, still before setUpdateSimulation(true) turns
    // updates to the simulation back on.
    update();
    setUpdateSimulation(true);
    // Each listener's action text apply("name") carries the same variable name that read(name) and
    // blockVariable(name) test, with one listener for each of the 38 flags. The listeners are
    // added only after updates to the simulation are on. A new model variable needs an entry here,
    // a flag, and a branch in read, propagateValues, blockVariable and reset.
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("size","apply(\"size\")");
    addListener("pi","apply(\"pi\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("npt","apply(\"npt\")");
    addListener("nt","apply(\"nt\")");
    addListener("connect","apply(\"connect\")");
    addListener("cnt","apply(\"cnt\")");
    addListener("x0","apply(\"x0\")");
    addListener("y0","apply(\"y0\")");
    addListener("y1","apply(\"y1\")");
    addListener("y2","apply(\"y2\")");
    addListener("y3","apply(\"y3\")");
    addListener("ratio","apply(\"ratio\")");
    addListener("h","apply(\"h\")");
    addListener("mx","apply(\"mx\")");
    addListener("my","apply(\"my\")");
    addListener("xe","apply(\"xe\")");
    addListener("ye","apply(\"ye\")");
    addListener("n","apply(\"n\")");
    addListener("px1","apply(\"px1\")");
    addListener("py1","apply(\"py1\")");
    addListener("px2","apply(\"px2\")");
    addListener("py2","apply(\"py2\")");
    addListener("px3","apply(\"px3\")");
    addListener("py3","apply(\"py3\")");
    addListener("ix","apply(\"ix\")");
    addListener("iy","apply(\"iy\")");
    addListener("idy","apply(\"idy\")");
    addListener("idx","apply(\"idx\")");
    addListener("m","apply(\"m\")");
    addListener("clr","apply(\"clr\")");
  }


// --------------------------
// View reading of variables
// --------------------------

  public void read() { }
  /**
   * Copies the view's value for one variable name into the matching model field, then sets that
   * variable's flag back to true, which undoes any blockVariable. The tests are separate ifs
   * rather than else-ifs, so every name is compared on each call, and an unknown name changes
   * nothing. The no-argument read above is empty, so all reading goes by name.
   */
  public void read(final String _name) {
    if(("t".equals(_name))) {
      // Scalars are assigned straight into the model field, replacing its old value outright.
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if(("dt".equals(_name))) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if(("range".equals(_name))) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if(("xmin".equals(_name))) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if(("xmax".equals(_name))) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if(("ymin".equals(_name))) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if(("ymax".equals(_name))) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if(("size".equals(_name))) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if(("pi".equals(_name))) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    if(("stroke".equals(_name))) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    if(("npt".equals(_name))) {
      // npt, nt, cnt and n are read with getInt and connect with getBoolean; clr is an object, and
      // every other scalar is a double.
      _model.npt = getInt("npt");
      __npt_canBeChanged__ = true;
    }
    if(("nt".equals(_name))) {
      _model.nt = getInt("nt");
      __nt_canBeChanged__ = true;
    }
    if(("connect".equals(_name))) {
      _model.connect = getBoolean("connect");
      __connect_canBeChanged__ = true;
    }
    if(("cnt".equals(_name))) {
      _model.cnt = getInt("cnt");
      __cnt_canBeChanged__ = true;
    }
    if(("x0".equals(_name))) {
      _model.x0 = getDouble("x0");
      __x0_canBeChanged__ = true;
    }
    if(("y0".equals(_name))) {
      _model.y0 = getDouble("y0");
      __y0_canBeChanged__ = true;
    }
    if(("y1".equals(_name))) {
      _model.y1 = getDouble("y1");
      __y1_canBeChanged__ = true;
    }
    if(("y2".equals(_name))) {
      _model.y2 = getDouble("y2");
      __y2_canBeChanged__ = true;
    }
    if(("y3".equals(_name))) {
      _model.y3 = getDouble("y3");
      __y3_canBeChanged__ = true;
    }
    if(("ratio".equals(_name))) {
      _model.ratio = getDouble("ratio");
      __ratio_canBeChanged__ = true;
    }
    if(("h".equals(_name))) {
      _model.h = getDouble("h");
      __h_canBeChanged__ = true;
    }
    if(("mx".equals(_name))) {
      _model.mx = getDouble("mx");
      __mx_canBeChanged__ = true;
    }
    if(("my".equals(_name))) {
      _model.my = getDouble("my");
      __my_canBeChanged__ = true;
    }
    if(("xe".equals(_name))) {
      _model.xe = getDouble("xe");
      __xe_canBeChanged__ = true;
    }
    if(("ye".equals(_name))) {
      _model.ye = getDouble("ye");
      __ye_canBeChanged__ = true;
    }
    if(("n".equals(_name))) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if(("px1".equals(_name))) {
      // Arrays are copied entry by entry into the model's existing array, which keeps its own
      // length, so only min(view length, model length) entries are written. With a view array of 5
      // and a model px1 of 3, entries 0 to 2 are copied and the other two are dropped. With a view
      // array of 2, px1[2] keeps its old value.
      double[] _array=(double[]) getValue("px1").getObject();
      int _len=_array.length;
      if(_len>_model.px1.length) _len=_model.px1.length;
        for(int _i=0;_i<_len;_i++) _model.px1[_i]=_array[_i];
      __px1_canBeChanged__ = true;
    }
    // Each of the coordinate arrays px1, py1, px2, py2, px3 and py3 goes through the same bounded
    // copy, so a pair can end up with different numbers of updated entries.
    if(("py1".equals(_name))) {
      double[] _array=(double[]) getValue("py1").getObject();
      int _len=_array.length;
      if(_len>_model.py1.length) _len=_model.py1.length;
        for(int _i=0;_i<_len;_i++) _model.py1[_i]=_array[_i];
      __py1_canBeChanged__ = true;
    }
    if(("px2".equals(_name))) {
      double[] _array=(double[]) getValue("px2").getObject();
      int _len=_array.length;
      if(_len>_model.px2.length) _len=_model.px2.length;
        for(int _i=0;_i<_len;_i++) _model.px2[_i]=_array[_i];
      __px2_canBeChanged__ = true;
    }
    if(("py2".equals(_name))) {
      double[] _array=(double[]) getValue("py2").getObject();
      int _len=_array.length;
      if(_len>_model.py2.length) _len=_model.py2.length;
        for(int _i=0;_i<_len;_i++) _model.py2[_i]=_array[_i];
      __py2_canBeChanged__ = true;
    }
    if(("px3".equals(_name))) {
      double[] _array=(double[]) getValue("px3").getObject();
      int _len=_array.length;
      if(_len>_model.px3.length) _len=_model.px3.length;
        for(int _i=0;_i<_len;_i++) _model.px3[_i]=_array[_i];
      __px3_canBeChanged__ = true;
    }
    if(("py3".equals(_name))) {
      double[] _array=(double[]) getValue("py3").getObject();
      int _len=_array.length;
      if(_len>_model.py3.length) _len=_model.py3.length;
        for(int _i=0;_i<_len;_i++) _model.py3[_i]=_array[_i];
      __py3_canBeChanged__ = true;
    }
    if(("ix".equals(_name))) {
      _model.ix = getDouble("ix");
      __ix_canBeChanged__ = true;
    }
    if(("iy".equals(_name))) {
      _model.iy = getDouble("iy");
      __iy_canBeChanged__ = true;
    }
    if(("idy".equals(_name))) {
      // idy is the only array among the segment-set inputs and gets the same bounded copy; ix, iy
      // and idx are single doubles.
      double[] _array=(double[]) getValue("idy").getObject();
      int _len=_array.length;
      if(_len>_model.idy.length) _len=_model.idy.length;
        for(int _i=0;_i<_len;_i++) _model.idy[_i]=_array[_i];
      __idy_canBeChanged__ = true;
    }
    if(("idx".equals(_name))) {
      _model.idx = getDouble("idx");
      __idx_canBeChanged__ = true;
    }
    if(("m".equals(_name))) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if(("clr".equals(_name))) {
      // clr is fetched as an object and cast to Color; it is the line colour shared by the three
      // polygons.
      _model.clr = (Color) getObject("clr");
      __clr_canBeChanged__ = true;
    }
  }


// --------------------------
// View propagation to DrawingFrame
// --------------------------

  public void propagateValues() {
    // _isPlaying and _isPaused have no flag and are pushed on every call, so they always follow
    // the simulation's current state.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Each variable is copied from the model into the view only while its flag is true. A blocked
    // variable keeps its view-side value, however the model changes, until read or reset reopens
    // it.
    if(__t_canBeChanged__) setValue("t",_model.t);
    if(__dt_canBeChanged__) setValue("dt",_model.dt);
    if(__range_canBeChanged__) setValue("range",_model.range);
    if(__xmin_canBeChanged__) setValue("xmin",_model.xmin);
    if(__xmax_canBeChanged__) setValue("xmax",_model.xmax);
    if(__ymin_canBeChanged__) setValue("ymin",_model.ymin);
    if(__ymax_canBeChanged__) setValue("ymax",_model.ymax);
    if(__size_canBeChanged__) setValue("size",_model.size);
    if(__pi_canBeChanged__) setValue("pi",_model.pi);
    if(__stroke_canBeChanged__) setValue("stroke",_model.stroke);
    if(__npt_canBeChanged__) setValue("npt",_model.npt);
    if(__nt_canBeChanged__) setValue("nt",_model.nt);
    if(__connect_canBeChanged__) setValue("connect",_model.connect);
    if(__cnt_canBeChanged__) setValue("cnt",_model.cnt);
    if(__x0_canBeChanged__) setValue("x0",_model.x0);
    if(__y0_canBeChanged__) setValue("y0",_model.y0);
    if(__y1_canBeChanged__) setValue("y1",_model.y1);
    if(__y2_canBeChanged__) setValue("y2",_model.y2);
    if(__y3_canBeChanged__) setValue("y3",_model.y3);
    if(__ratio_canBeChanged__) setValue("ratio",_model.ratio);
    if(__h_canBeChanged__) setValue("h",_model.h);
    if(__mx_canBeChanged__) setValue("mx",_model.mx);
    if(__my_canBeChanged__) setValue("my",_model.my);
    if(__xe_canBeChanged__) setValue("xe",_model.xe);
    if(__ye_canBeChanged__) setValue("ye",_model.ye);
    if(__n_canBeChanged__) setValue("n",_model.n);
    // Array variables are pushed the same way as scalars, under their own flags.
    if(__px1_canBeChanged__) setValue("px1",_model.px1);
    if(__py1_canBeChanged__) setValue("py1",_model.py1);
    if(__px2_canBeChanged__) setValue("px2",_model.px2);
    if(__py2_canBeChanged__) setValue("py2",_model.py2);
    if(__px3_canBeChanged__) setValue("px3",_model.px3);
    if(__py3_canBeChanged__) setValue("py3",_model.py3);
    if(__ix_canBeChanged__) setValue("ix",_model.ix);
    if(__iy_canBeChanged__) setValue("iy",_model.iy);
    if(__idy_canBeChanged__) setValue("idy",_model.idy);
    if(__idx_canBeChanged__) setValue("idx",_model.idx);
    if(__m_canBeChanged__) setValue("m",_model.m);
    if(__clr_canBeChanged__) setValue("clr",_model.clr);
  }


// --------------------------
// View blocking variables from being set
// --------------------------

  public void blockVariable(final String _name) {
    // Turns off model-to-view copying for the named variable only. A name not in this list is
    // ignored, and blocking a name that is already blocked has no further effect.
    if(("t".equals(_name))) __t_canBeChanged__ = false;
    if(("dt".equals(_name))) __dt_canBeChanged__ = false;
    if(("range".equals(_name))) __range_canBeChanged__ = false;
    if(("xmin".equals(_name))) __xmin_canBeChanged__ = false;
    if(("xmax".equals(_name))) __xmax_canBeChanged__ = false;
    if(("ymin".equals(_name))) __ymin_canBeChanged__ = false;
    if(("ymax".equals(_name))) __ymax_canBeChanged__ = false;
    if(("size".equals(_name))) __size_canBeChanged__ = false;
    if(("pi".equals(_name))) __pi_canBeChanged__ = false;
    if(("stroke".equals(_name))) __stroke_canBeChanged__ = false;
    if(("npt".equals(_name))) __npt_canBeChanged__ = false;
    if(("nt".equals(_name))) __nt_canBeChanged__ = false;
    if(("connect".equals(_name))) __connect_canBeChanged__ = false;
    if(("cnt".equals(_name))) __cnt_canBeChanged__ = false;
    if(("x0".equals(_name))) __x0_canBeChanged__ = false;
    if(("y0".equals(_name))) __y0_canBeChanged__ = false;
    if(("y1".equals(_name))) __y1_canBeChanged__ = false;
    if(("y2".equals(_name))) __y2_canBeChanged__ = false;
    if(("y3".equals(_name))) __y3_canBeChanged__ = false;
    if(("ratio".equals(_name))) __ratio_canBeChanged__ = false;
    if(("h".equals(_name))) __h_canBeChanged__ = false;
    if(("mx".equals(_name))) __mx_canBeChanged__ = false;
    if(("my".equals(_name))) __my_canBeChanged__ = false;
    if(("xe".equals(_name))) __xe_canBeChanged__ = false;
    if(("ye".equals(_name))) __ye_canBeChanged__ = false;
    if(("n".equals(_name))) __n_canBeChanged__ = false;
    if(("px1".equals(_name))) __px1_canBeChanged__ = false;
    if(("py1".equals(_name))) __py1_canBeChanged__ = false;
    if(("px2".equals(_name))) __px2_canBeChanged__ = false;
    if(("py2".equals(_name))) __py2_canBeChanged__ = false;
    if(("px3".equals(_name))) __px3_canBeChanged__ = false;
    if(("py3".equals(_name))) __py3_canBeChanged__ = false;
    if(("ix".equals(_name))) __ix_canBeChanged__ = false;
    if(("iy".equals(_name))) __iy_canBeChanged__ = false;
    if(("idy".equals(_name))) __idy_canBeChanged__ = false;
    if(("idx".equals(_name))) __idx_canBeChanged__ = false;
    if(("m".equals(_name))) __m_canBeChanged__ = false;
    if(("clr".equals(_name))) __clr_canBeChanged__ = false;
  }


// --------------------------
// Generated code
// --------------------------

  private void createControl() {
    // A hidden 100 by 100 frame named _TOP_SECRET_ is added first, before the visible window.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");   // $ NON-NLS-1 $ // $ NON-NLS-2 $
    // Main window: closing it calls _model._onExit(), and its title and size come through
    // translateString with a key and a default text. Every element added below also gets
    // _ejs_SecondAction_ set to updateAfterModelAction().
    addElement(new ControlFrame(),"drawingFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\"")).setProperty("layout","border").setProperty("visible","true").setProperty("size",_simulation.translateString("View.drawingFrame.size","\"496,400\""));   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $ // $ NON-NLS-4 $ // $ NON-NLS-5 $ // $ NON-NLS-6 $ // $ NON-NLS-7 $ // $ NON-NLS-8 $ // $ NON-NLS-9 $
    // Each getElement(...).getObject() right after an addElement stores the live component in its
    // public field, cast to the type that field declares. Each element names as parent one added
    // earlier, and this order should be kept when elements are inserted.
    drawingFrame=(Component)getElement("drawingFrame").getObject();   // $ NON-NLS-1 $
    // The plotting area has autoscale off, bounds tied to xmin, xmax, ymin and ymax, and square
    // scaling. x and y are tied to mx and my, and the drag action and the action call model
    // methods. Property values that are plain names refer to model variables that propagateValues
    // also pushes.
    addElement(new ControlDrawingPanel(),"drawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","drawingFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true").setProperty("x","mx").setProperty("y","my").setProperty("dragaction","_model._method_for_drawingPanel_dragaction()").setProperty("action","_model._method_for_drawingPanel_action()");   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $ // $ NON-NLS-4 $ // $ NON-NLS-5 $ // $ NON-NLS-6 $ // $ NON-NLS-7 $ // $ NON-NLS-8 $ // $ NON-NLS-9 $ // $ NON-NLS-10 $ // $ NON-NLS-11 $ // $ NON-NLS-12 $ // $ NON-NLS-13 $ // $ NON-NLS-14 $ // $ NON-NLS-15 $ // $ NON-NLS-16 $ // $ NON-NLS-17 $ // $ NON-NLS-18 $
    drawingPanel=(DrawingPanel2D)getElement("drawingPanel").getObject();   // $ NON-NLS-1 $
    // The image width comes from the model method in the %...% expression, and its height from h.
    addElement(new ControlImage2D(),"image").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("sizeX","%_model._method_for_image_sizeX()%").setProperty("sizeY","h").setProperty("imageFile",_simulation.translateString("View.image.imageFile","\"./_data/flat-mirror.png\""));   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $ // $ NON-NLS-4 $ // $ NON-NLS-5 $ // $ NON-NLS-6 $ // $ NON-NLS-7 $
    image=(ElementImage)getElement("image").getObject();   // $ NON-NLS-1 $
    // A marker with width and height size, drawn at (mx, my), the same point the drawing panel's x
    // and y are tied to.
    addElement(new ControlShape2D(),"shape").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","mx").setProperty("y","my").setProperty("sizeX","size").setProperty("sizeY","size");   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $ // $ NON-NLS-4 $ // $ NON-NLS-5 $ // $ NON-NLS-6 $ // $ NON-NLS-7 $ // $ NON-NLS-8 $
    shape=(ElementShape)getElement("shape").getObject();   // $ NON-NLS-1 $
    // polygon1 to polygon3 are open polylines drawn from the paired arrays px1/py1, px2/py2 and
    // px3/py3, all with colour clr and width stroke.
    addElement(new ControlPolygon2D(),"polygon1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("xData","px1").setProperty("yData","py1").setProperty("closed","false").setProperty("lineColor","clr").setProperty("lineWidth","stroke");   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $ // $ NON-NLS-4 $ // $ NON-NLS-5 $ // $ NON-NLS-6 $ // $ NON-NLS-7 $ // $ NON-NLS-8 $ // $ NON-NLS-9 $
    polygon1=(ElementPolygon)getElement("polygon1").getObject();   // $ NON-NLS-1 $
    addElement(new ControlPolygon2D(),"polygon2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("xData","px2").setProperty("yData","py2").setProperty("closed","false").setProperty("lineColor","clr").setProperty("lineWidth","stroke");   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $ // $ NON-NLS-4 $ // $ NON-NLS-5 $ // $ NON-NLS-6 $ // $ NON-NLS-7 $ // $ NON-NLS-8 $ // $ NON-NLS-9 $
    polygon2=(ElementPolygon)getElement("polygon2").getObject();   // $ NON-NLS-1 $
    addElement(new ControlPolygon2D(),"polygon3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("xData","px3").setProperty("yData","py3").setProperty("closed","false").setProperty("lineColor","clr").setProperty("lineWidth","stroke");   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $ // $ NON-NLS-4 $ // $ NON-NLS-5 $ // $ NON-NLS-6 $ // $ NON-NLS-7 $ // $ NON-NLS-8 $ // $ NON-NLS-9 $
    polygon3=(ElementPolygon)getElement("polygon3").getObject();   // $ NON-NLS-1 $
    // n segments are placed from ix and iy, with sizes idx and idy, in a fixed magenta line colour
    // and width stroke.
    addElement(new ControlSegmentSet2D(),"segmentSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("numberOfElements","n").setProperty("x","ix").setProperty("y","iy").setProperty("sizeX","idx").setProperty("sizeY","idy").setProperty("lineColor","MAGENTA").setProperty("lineWidth","stroke");   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $ // $ NON-NLS-4 $ // $ NON-NLS-5 $ // $ NON-NLS-6 $ // $ NON-NLS-7 $ // $ NON-NLS-8 $ // $ NON-NLS-9 $ // $ NON-NLS-10 $ // $ NON-NLS-11 $ // $ NON-NLS-12 $
    segmentSet=(Set)getElement("segmentSet").getObject();   // $ NON-NLS-1 $
    // trace follows (mx, my) and trace2 follows (ix, iy). Apart from that point, both share the
    // same settings: maxpoints npt, memory nt, connected from connect, stroke, and the same fixed
    // colours.
    addElement(new ControlTrace(),"trace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","mx").setProperty("y","my").setProperty("memory","nt").setProperty("memorycolor","0,0,0,128").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","connect").setProperty("color","0,0,255,128").setProperty("stroke","stroke");   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $ // $ NON-NLS-4 $ // $ NON-NLS-5 $ // $ NON-NLS-6 $ // $ NON-NLS-7 $ // $ NON-NLS-8 $ // $ NON-NLS-9 $ // $ NON-NLS-10 $ // $ NON-NLS-11 $ // $ NON-NLS-12 $ // $ NON-NLS-13 $ // $ NON-NLS-14 $ // $ NON-NLS-15 $ // $ NON-NLS-16 $ // $ NON-NLS-17 $ // $ NON-NLS-18 $
    trace=(InteractiveTrace)getElement("trace").getObject();   // $ NON-NLS-1 $
    addElement(new ControlTrace(),"trace2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","ix").setProperty("y","iy").setProperty("memory","nt").setProperty("memorycolor","0,0,0,128").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","connect").setProperty("color","0,0,255,128").setProperty("stroke","stroke");   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $ // $ NON-NLS-4 $ // $ NON-NLS-5 $ // $ NON-NLS-6 $ // $ NON-NLS-7 $ // $ NON-NLS-8 $ // $ NON-NLS-9 $ // $ NON-NLS-10 $ // $ NON-NLS-11 $ // $ NON-NLS-12 $ // $ NON-NLS-13 $ // $ NON-NLS-14 $ // $ NON-NLS-15 $ // $ NON-NLS-16 $ // $ NON-NLS-17 $ // $ NON-NLS-18 $
    trace2=(InteractiveTrace)getElement("trace2").getObject();   // $ NON-NLS-1 $
    // Bottom strip of the window, with a border layout: buttonsPanel sits on its east side, and
    // the clear button fills its center.
    addElement(new ControlPanel(),"panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","drawingFrame").setProperty("layout","border");   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $ // $ NON-NLS-4 $ // $ NON-NLS-5 $ // $ NON-NLS-6 $ // $ NON-NLS-7 $
    panel=(JPanel)getElement("panel").getObject();   // $ NON-NLS-1 $
    // Holds the reset button in a horizontal box with a lowered etched border.
    addElement(new ControlPanel(),"buttonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","panel").setProperty("layout","HBOX").setProperty("borderType","LOWERED_ETCHED");   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $ // $ NON-NLS-4 $ // $ NON-NLS-5 $ // $ NON-NLS-6 $ // $ NON-NLS-7 $ // $ NON-NLS-8 $
    buttonsPanel=(JPanel)getElement("buttonsPanel").getObject();   // $ NON-NLS-1 $
    // The reset button calls _model._method_for_resetButton_action(); its text and icon path both
    // come through translateString.
    addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("text",_simulation.translateString("View.resetButton.text","\"reset\"")).setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("action","_model._method_for_resetButton_action()");   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $ // $ NON-NLS-4 $ // $ NON-NLS-5 $ // $ NON-NLS-6 $ // $ NON-NLS-7 $ // $ NON-NLS-8 $ // $ NON-NLS-9 $ // $ NON-NLS-10 $ // $ NON-NLS-11 $ // $ NON-NLS-12 $ // $ NON-NLS-13 $
    resetButton=(JButton)getElement("resetButton").getObject();   // $ NON-NLS-1 $
    // The clear button calls _model._method_for_button_action().
    addElement(new ControlButton(),"button").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel").setProperty("text",_simulation.translateString("View.button.text","\"clear\"")).setProperty("action","_model._method_for_button_action()");   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $ // $ NON-NLS-4 $ // $ NON-NLS-5 $ // $ NON-NLS-6 $ // $ NON-NLS-7 $ // $ NON-NLS-8 $
    button=(JButton)getElement("button").getObject();   // $ NON-NLS-1 $
  }


// --------------------------
// Reset
// --------------------------

  public void reset() {
    // Reapplies only the fixed properties from createControl, such as titles, texts, colours, the
    // closed flags and autoscale. Properties tied to model variables are not set here.
    getElement("drawingFrame").setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\"")).setProperty("visible","true");   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $ // $ NON-NLS-4 $
    getElement("drawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true");   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $ // $ NON-NLS-4 $ // $ NON-NLS-5 $ // $ NON-NLS-6 $
    getElement("image").setProperty("imageFile",_simulation.translateString("View.image.imageFile","\"./_data/flat-mirror.png\""));   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $
    // shape has no fixed property to reapply, so this lookup sets nothing; the same holds for
    // panel below.
    getElement("shape");   // $ NON-NLS-1 $
    getElement("polygon1").setProperty("closed","false");   // $ NON-NLS-1 $ // $ NON-NLS-2 $
    getElement("polygon2").setProperty("closed","false");   // $ NON-NLS-1 $ // $ NON-NLS-2 $
    getElement("polygon3").setProperty("closed","false");   // $ NON-NLS-1 $ // $ NON-NLS-2 $
    getElement("segmentSet").setProperty("lineColor","MAGENTA");   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $
    // Both traces get their fixed colour strings and norepeat back; their memory, point limit and
    // connection stay tied to the variables.
    getElement("trace").setProperty("memorycolor","0,0,0,128").setProperty("norepeat","true").setProperty("color","0,0,255,128");   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $ // $ NON-NLS-4 $ // $ NON-NLS-5 $ // $ NON-NLS-6 $
    getElement("trace2").setProperty("memorycolor","0,0,0,128").setProperty("norepeat","true").setProperty("color","0,0,255,128");   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $ // $ NON-NLS-4 $ // $ NON-NLS-5 $ // $ NON-NLS-6 $
    getElement("panel");   // $ NON-NLS-1 $
    getElement("buttonsPanel").setProperty("borderType","LOWERED_ETCHED");   // $ NON-NLS-1 $ // $ NON-NLS-2 $
    getElement("resetButton").setProperty("text",_simulation.translateString("View.resetButton.text","\"reset\"")).setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));   // $ NON-NLS-1 $ // $ NON-NLS-2 $ // $ NON-NLS-3 $ // $ NON-NLS-4 $ // $ NON-NLS-5 $ // $ NON-NLS-6 $
    getElement("button").setProperty("text",_simulation.translateString("View.button.text","\"clear\""));   // $ NON-NLS-1 $ // $ NON-NLS-2 $
    // Every flag is reopened, which clears any block, so the next propagation copies every model
    // value into the view again.
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __npt_canBeChanged__ = true;
    __nt_canBeChanged__ = true;
    __connect_canBeChanged__ = true;
    __cnt_canBeChanged__ = true;
    __x0_canBeChanged__ = true;
    __y0_canBeChanged__ = true;
    __y1_canBeChanged__ = true;
    __y2_canBeChanged__ = true;
    __y3_canBeChanged__ = true;
    __ratio_canBeChanged__ = true;
    __h_canBeChanged__ = true;
    __mx_canBeChanged__ = true;
    __my_canBeChanged__ = true;
    __xe_canBeChanged__ = true;
    __ye_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __px1_canBeChanged__ = true;
    __py1_canBeChanged__ = true;
    __px2_canBeChanged__ = true;
    __py2_canBeChanged__ = true;
    __px3_canBeChanged__ = true;
    __py3_canBeChanged__ = true;
    __ix_canBeChanged__ = true;
    __iy_canBeChanged__ = true;
    __idy_canBeChanged__ = true;
    __idx_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __clr_canBeChanged__ = true;
    // The superclass reset runs last, after the fixed properties and all flags have been restored.
    super.reset();
  }

}
