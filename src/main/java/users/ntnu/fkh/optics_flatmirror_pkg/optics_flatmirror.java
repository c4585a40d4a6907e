/*
 * Builds a flat-mirror ray demonstration on the simulation library's model framework: one object
 * point (mx,my) in front of a vertical mirror line at x = x0 sends three rays to mirror points at
 * heights y1, y2 and y3, and each ray's reflection is extended to the top or bottom edge of the
 * drawing range. _resetModel sets every variable and allocates the point arrays, _initialization1
 * fixes the mirror points, and _constraints1 recomputes the reflected endpoints and the mirror
 * image on each update. The only ODE advances time alone, so the picture is driven by user input
 * rather than by the solver. Static helpers handle startup, resources and localized help pages.
 */
package users.ntnu.fkh.optics_flatmirror_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;

public class optics_flatmirror  extends Model {
  public optics_flatmirrorSimulation _simulation = null;
  public optics_flatmirrorView      _view = null;
  public optics_flatmirror    _model = this;

  // -----------------------------------------
  // Support for internationalization
  // -----------------------------------------
  private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>> ();
  /**
   * Unknown locale ids are dropped because LocaleItem.getLocaleItem returns null for them, so
   * nothing is stored for that locale.
   */
  public static void _addHtmlPageInfo(String className, String localeId, String path, String helpFile) {
    Set<HtmlPageInfo> localeSet = __htmlPagesMap.get(className);
    if (localeSet==null) {
      localeSet = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(className, localeSet); // register a new class
    }
    LocaleItem localeItem = LocaleItem.getLocaleItem(localeId);
    if (localeItem!=null)
      localeSet.add(new HtmlPageInfo(localeItem, path, helpFile));
  }

  /**
   * An exact locale match returns at once; otherwise the default-locale page found during the loop
   * is the fallback; a class with no registered pages gives null.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(String className, LocaleItem localeItem) {
    Set<HtmlPageInfo> localeSet = __htmlPagesMap.get(className);
    if (localeSet==null) return null;
    HtmlPageInfo result = null;
    for (HtmlPageInfo pageInfo : localeSet) {
      if (pageInfo.getLocaleItem().isDefaultItem()) result = pageInfo; // the default locale's page
      if (pageInfo.getLocaleItem().equals(localeItem)) return pageInfo;
    }
    return result;
  }
  public HtmlPageInfo _getHtmlPageInfo(String className, LocaleItem localeItem) {
    return _getHtmlPageClassInfo(className, localeItem);
  }

  // -------------------------
  // Application information  
  // -------------------------
 
  public static String _getEjsModel() {
    return "/users/ntnu/fkh/optics_flatmirror.ejs";
  }

  public static String _getModelDirectory() {
    return "users/ntnu/fkh/";
  }

  public static Dimension _getEjsAppletDimension() {
    return new Dimension(496,425);
  }

  public static Set<String> _getEjsResources() { 
    Set<String> _resources = new HashSet<String>();
    _resources.add("/users/ntnu/fkh/_data/flat-mirror.png");
    return _resources;
  }

  /**
   * Flags are scanned in order, so a later decoration flag overrides an earlier one, and
   * "-_lookAndFeel" consumes the following argument as its value.
   */
  public static boolean _common_initialization (String[] _args) {
    String _lookAndFeel = null;
    boolean _windowDecorations = true;
    if (_args!=null) {
      for (int _i=0; _i<_args.length; _i++) {
        if (_args[_i].equals("-_lookAndFeel")) _lookAndFeel = _args[++_i];
        else if (_args[_i].equals("-_decorateWindows")) _windowDecorations = true;
        else if (_args[_i].equals("-_doNotDecorateWindows")) _windowDecorations = false;
      }
    }
    if (_lookAndFeel!=null) OSPRuntime.setLookAndFeel(_windowDecorations , _lookAndFeel );
    ResourceLoader.addSearchPath(_getModelDirectory());

    boolean _underEjs = false;
    try {
      // The osp_ejs system property marks a run inside the authoring environment; a
      // SecurityException from reading it is caught below and treated as not under it.
      if (System.getProperty("osp_ejs")!=null) {
        _underEjs = true;
        Simulation.setPathToLibrary("D:/EJS_4.3.2/bin/config/");
      }
    } catch (Exception ex) { // Protected
      _underEjs = false;
    }

    try {
      // A missing or non-numeric "screen" property makes parseInt throw, which is swallowed so the
      // default screen stays in use.
      EjsControl.setDefaultScreen ( Integer.parseInt(System.getProperty("screen")) );
    } catch (Exception ex) {} // Protected

    if (!_underEjs) {
      Simulation.setPathToLibrary("D:/EJS_4.3.2/bin/config/");
    }

    // Both branches set the same library path, and the method has no path that returns false.
    return true;
  }

  public static void main (String[] _args) {
    if (!_common_initialization(_args)) { // prepare for startup
      if (OSPRuntime.isLauncherMode()) return;
      else {
        System.exit(-1);
      }
    }
    new optics_flatmirror(_args);
  }

  public static JComponent getModelPane(String[] _args, JFrame _frame) {
    if (!_common_initialization(_args)) { // prepare for startup
      return null;
    }
    // The view's "drawingFrame" is built inside the caller's frame and its component is returned
    // for embedding.
    optics_flatmirror _only_one = new optics_flatmirror("drawingFrame", _frame, null, null, _args, true);
    return (JComponent) _only_one._getView().getComponent("drawingFrame");
  }

  public optics_flatmirror() {
    this(null, null, null, null, null, false);
  }

  public optics_flatmirror(String[] _args) {
    this(null, null, null, null, _args, true);
  }

  // -------------------
  // constructor
  // -------------------
  public optics_flatmirror(String _replaceName, Frame _parentFrame, URL _codeBase, LauncherApplet _applet, String[] _args, boolean _isApplet) {
    __theArguments = _args;
    __theApplet = _applet;
    // Set the decimal separator to a dot. In some locales this would be a comma
    NumberFormat _defaultNumberFormatLocal = NumberFormat.getInstance();
    if (_defaultNumberFormatLocal instanceof DecimalFormat) {
      DecimalFormatSymbols _symbols = ((DecimalFormat) _defaultNumberFormatLocal).getDecimalFormatSymbols();
      _symbols.setDecimalSeparator('.');
      ((DecimalFormat) _defaultNumberFormatLocal).setDecimalFormatSymbols(_symbols);
    }
    _simulation = new optics_flatmirrorSimulation(this, _replaceName, _parentFrame, _codeBase, _isApplet);
    _view = (optics_flatmirrorView) _simulation.getView();
    // Arguments are processed only after the view exists, so any settings they carry can reach its
    // elements.
    _simulation.processArguments(_args); // Process the arguments using my simulation
  }

  public Set<String> _getClassEjsResources() {
    return _getEjsResources();
  }
  public String _getClassEjsModel() {
    return _getEjsModel();
  }
  public String _getClassModelDirectory() {
    return _getModelDirectory();
  }
  public View _getView() {
    return _view;
  }

  public Simulation _getSimulation() {
    return _simulation;
  }

  public int _getPreferredStepsPerDisplay() {
    return 1;
  }

  /**
   * Repeats the field initializers, so a reset returns every variable to its start value; the
   * arrays are reallocated here because drawlines and _initialization1 write into indices 0 to 2
   * and need n = 3.
   */
  public void _resetModel() {
    _isEnabled_initialization1 = true ;
    _isEnabled_evolution1 = true ;
    _isEnabled_constraints1 = true ;
    t = 0.0;
    dt = 0.05;
    range = 200.0;
    // The display bounds are centred on the origin: with range 200 they run from -100 to 100, and
    // size is 200/80 = 2.5.
    xmin = -range/2;
    xmax = range/2;
    ymin = -range/2;
    ymax = range/2;
    size = range/80;
    pi = Math.PI;
    stroke = 3.0;
    npt = 1000;
    nt = 2;
    connect = false;
    cnt = 1;
    x0 = 0.0;
    y0 = 51.706;
    y1 = 33.858;
    y2 = -14.961;
    y3 = -61.68;
    ratio = 1.0044444444444445;
    // h is 0.95 * 200 = 190, which _method_for_image_sizeX multiplies by ratio.
    h = range*0.95;
    mx = 44.327;
    my = -26.649;
    xe = 50.919;
    ye = -0.262;
    n = 3;
    px1 = new double [n];
    py1 = new double [n];
    px2 = new double [n];
    py2 = new double [n];
    px3 = new double [n];
    py3 = new double [n];
    idy = new double [n];
    idx = mx-x0;
    clr= new Color(0,0,255);
    // Constructing the solver wrapper registers it under "Evol Page" in _privateOdesList,
    // replacing the one from the previous reset.
    _ODEi_evolution1 = new _ODE_evolution1 ();
  }

  public void _initializeSolvers() {
    java.util.Enumeration<EJSODE> _solvers = _privateOdesList.elements();
    while (_solvers.hasMoreElements()) {
      _solvers.nextElement().initializeSolver();
    }
  }

  /**
   * Custom initialization runs before the solvers read t, so any time it sets is the one the
   * solvers start from.
   */
  public void _initializeModel() {
    if (_isEnabled_initialization1) _initialization1();
    _initializeSolvers();
  }

  public void _resetSolvers() {
    // Only marks the solver for reinitialization on its next step; no state is recomputed here.
    _ODEi_evolution1 .resetSolver ();
    _external.resetIC();
  }

  public void _stepModel() {
    // Stepping solver EvolutionPage
    if (_isEnabled_evolution1) {
      // Each step advances t by dt and changes nothing else.
      _ODEi_evolution1 .step();
    }
  }

  public void _updateModel() {
    if (_isEnabled_constraints1) _constraints1();
  }

  public void _freeMemory() {
    px1 = null;
    py1 = null;
    px2 = null;
    py2 = null;
    px3 = null;
    py3 = null;
    idy = null;
    _ODEi_evolution1 = null;
    System.gc();
  }

  protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();
  /**
   * Hashtable.get throws on a null name; that exception is caught and turned into a null result.
   */
  public EJSODE _getODE(String _name) {
    try { return _privateOdesList.get(_name); }
    catch(Exception e) { return null; }
  }

  public ODEInterpolatorEventSolver _getEventSolver(String _name) {
    // An unknown name makes get return null and the getEventSolver call throw, which is caught and
    // reported as null.
    try { return _privateOdesList.get(_name).getEventSolver(); }
    catch(Exception e) { return null; }
  }

  public void _setSolverClass (String _name, java.lang.Class<?> newSolverClass) {
    try {
      _privateOdesList.get(_name).setSolverClass(newSolverClass);
    }
    catch(Exception e) {
      System.err.println("There is no ODE with this name "+_name);
    }
  }

  public String _externalInitCommand(String command) {
    return null;
  }

  public void _externalSetValues(boolean dataFromModel, ExternalApp external) {
  }

  public void _externalGetValues (boolean dataFromModel, ExternalApp external) {
  }

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

  public double t = 0.0;
  public double dt = 0.05;
  public double range = 200.0;
  public double xmin = -range/2;
  public double xmax = range/2;
  public double ymin = -range/2;
  public double ymax = range/2;
  public double size = range/80;
  public double pi = Math.PI;
  public double stroke = 3.0;
  public int npt = 1000;
  public int nt = 2;
  public boolean connect = false;
  public int cnt = 1;
  public double x0 = 0.0;
  public double y0 = 51.706;
  public double y1 = 33.858;
  public double y2 = -14.961;
  public double y3 = -61.68;
  public double ratio = 1.0044444444444445;
  public double h = range*0.95;
  public double mx = 44.327;
  public double my = -26.649;
  public double xe = 50.919;
  public double ye = -0.262;
  public int n = 3;
  public double[] px1;
  public double[] py1;
  public double[] px2;
  public double[] py2;
  public double[] px3;
  public double[] py3;
  public double ix;
  public double iy;
  public double[] idy;
  public double idx = mx-x0;
  public double m;
  public Color clr = new Color(0,0,255);

  private boolean  _isEnabled_initialization1 = true;
  private boolean  _isEnabled_evolution1 = true;
  private boolean  _isEnabled_constraints1 = true;

  private _ODE_evolution1 _ODEi_evolution1;

  static {
    __translatorUtil = new TranslatorResourceUtil("users.ntnu.fkh.optics_flatmirror_pkg.optics_flatmirror");
  }

  public void _setPageEnabled(String pageName, boolean enabled) {
    boolean _foundPage = false;
    if ("Init Page".equals(pageName)) {
      _foundPage = true;
      _isEnabled_initialization1 = enabled;
    }
    if ("Evol Page".equals(pageName)) {
      _foundPage = true;
      _isEnabled_evolution1 = enabled;
      // Toggling the evolution page forces the solver to reinitialize from the current t on its
      // next step.
      _resetSolvers();
    }
    if ("FixRel Page".equals(pageName)) {
      _foundPage = true;
      _isEnabled_constraints1 = enabled;
    }
    if (!_foundPage) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
  }

  public void _initialization1 () // Init Page
  {
    // Custom initialization
    px3[1] = x0 ;
    // Index 1 of each polyline is its ray's contact point on the mirror line x = x0; indices 0 and
    // 2 are filled by drawlines.
    px2[1] = x0 ;
    px1[1] = x0 ;
    py1[1] = y1 ;
    py2[1] = y2 ;
    py3[1] = y3 ;
  }

  /**
   * Wraps the evolution page as an ODE whose state is just the independent variable t, integrated
   * by a replaceable solver class that defaults to RK4.
   */
  private class _ODE_evolution1 implements EJSODE {
    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double [] __state = null;
    private double __currentTime;
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    private boolean __mustReinitialize = true;

    _ODE_evolution1() {
      __solverClass = RK4.class ;
      __instantiateSolver();
      _privateOdesList.put("Evol Page",this);
    }

    public ODEInterpolatorEventSolver getEventSolver() {
      return __eventSolver;
    }

    public void setSolverClass(Class<?> newSolverClass) {
      __solverClass = newSolverClass;
      __instantiateSolver();
    }

    /**
     * The state array is rebuilt and the solver created by reflection through its constructor
     * taking an ODE; if that fails the stack trace is printed and the event solver is built around
     * a null solver.
     */
    private void __instantiateSolver() {
      __state = new double[1];
      __pushState();
      try {
        Class[] _constructorArgs = {ODE.class};
        Object[] _val = {this};
        __solver  = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(_constructorArgs).newInstance(_val);
      } catch (Exception exc) {
        exc.printStackTrace();
      }
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
      // Setup of tolerances and step limits is deferred to the next step through this flag.
      __mustInitialize = true;
    }

    public void setEnabled (boolean _enabled) {
      __isEnabled = _enabled;
    }

    public double getIndependentVariableValue () {
      return __eventSolver.getIndependentVariableValue();
    }

    public double getInternalStepSize() {
      return __eventSolver.getSolver().getInternalStepSize();
    }

    public boolean isAccelerationIndependentOfVelocity() {
      return false;
    }

    public void initializeSolver () {
      __pushState();
      __eventSolver.removeAllEvents();
      // The event solver is initialized with the current dt, and the settings that follow are
      // applied after that call.
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances((1.0E-5),(1.0E-5));
      __mustReinitialize = true;
      __mustInitialize = false;
    }

    private void __pushState() {
      // A t changed from outside the solver, for example by a reset, differs from the stored state
      // and forces a reinitialize before the next step.
      if (__state[0]!=t) {
        __mustReinitialize = true;
      }
      __state[0] = t;
    }

    public void resetSolver() {
      __mustReinitialize = true;
    }

    private void __errorAction() {
      if (__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage());
      // Yes suppresses all later error dialogs, Cancel pauses the simulation, and No continues but
      // will ask again on the next error.
      int reply = JOptionPane.showConfirmDialog(
          _view.getComponent(_simulation.getMainWindow()),
          Simulation.getEjsString("ODEError.Continue"), // message
          Simulation.getEjsString("Error"),        // title
          JOptionPane.YES_NO_CANCEL_OPTION        // option type
          );
      if (reply == JOptionPane.YES_OPTION) {
        __ignoreErrors = true;
      } else if (reply == JOptionPane.CANCEL_OPTION) {
        _pause();
      }
      // Reinitializing after any reply restarts integration from the current state.
      __mustReinitialize = true;
    }

    public double step() { // take one regular step
      return __privateStep(false);
    }

    public double solverStep() { // A single solver step based on the current stepSize, whatever it is
      return __privateStep(true);
    }

    private double __privateStep(boolean singleSolverStep) {
      if (!__isEnabled) return 0;
      if (__mustInitialize) initializeSolver();
      // Step size, limits and tolerances are reapplied on every step so a dt changed by the user
      // takes effect immediately.
      __eventSolver.setStepSize(dt);
      __eventSolver.setInternalStepSize(dt);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances((1.0E-5),(1.0E-5));

      __pushState(); // t to __state[0]
      if (__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
        if (__eventSolver.getErrorCode() != 0)
          __errorAction();
      }
      double eventTime = singleSolverStep ? __eventSolver.maxStep () : __eventSolver.step();

      // The integrated time is copied back into the model variable t for the view and later steps.
      t = __state[0];
      if (__eventSolver.getErrorCode() != 0)
        __errorAction();
      return eventTime;
    }

    public double[] getState() {
      return __state;
    }

    public void getRate(double[] state, double[] rate) { // the 0 element is the independent variable state[0]
      // With a one-element state both writes hit index 0, so the final rate is 1.0, giving dt/dt =
      // 1.
      rate[rate.length-1] = 0.0;
      __currentTime = state[0];
      rate[0] = 1.0;
    }

  }


  public void _constraints1 () // FixRel Page
  {
    // Custom calculations
    drawlines ();
  }

  /**
   * Extends the reflected ray that leaves mirror point (x0,a) until it reaches the top or bottom
   * bound, storing the end in b[2], c[2] and the slope factor in m. With the start values my =
   * -26.649 and a = 33.858, my is below a, so c[2] = 100, m = (100 - 33.858)/(33.858 + 26.649) ≈
   * 1.093 and b[2] ≈ 0 + 1.093 * 44.327 ≈ 48.45.
   */
  public void setline (double a, double[] b, double[] c) {
    // An object above the mirror point sends the reflected ray downward, so it ends at ymin.
    if (my >a) {
      c[2] = ymin;
      m = (a - ymin)/(my - a);
      b[2] = x0 + m*(mx - x0);
    }
    else {
      if (my< a) {
        c[2] = ymax;
        m = (ymax -a)/(a - my);
        b[2] = x0 + m*(mx - x0);
      }
      else {
        // A ray at the object's own height returns along itself, so it ends back at the object,
        // and the equal case also avoids dividing by zero.
        c[2]= a;
        b[2] = mx;
      }
    }
  }

  public void drawlines () {
    // Nothing is updated while the object is on or left of the mirror line, so the last valid
    // drawing stays on screen.
    if (mx >x0) {
      px3[0] = px2[0] = px1[0] = mx ;
      py3[0] = py2[0] = py1[0] = my ;
      setline (y1, px1, py1);
      setline (y2, px2, py2);
      setline (y3, px3, py3);
      // The image is the object mirrored across x = x0: with mx = 44.327 and x0 = 0, ix is -44.327
      // and iy stays at my.
      ix = x0 - (mx - x0);
      iy = my;
      idx = mx - x0;
      // idy holds the vertical offsets from the object to each mirror point, paired with the
      // single horizontal offset idx.
      idy[0] = y1 - my;
      idy[1] = y2 - my;
      idy[2] = y3 - my;
      // Counts updates since the last panel action, which the drag handler reads.
      cnt++;
    }
  }

  public void _method_for_drawingPanel_dragaction(){ 
    // connect becomes true only after at least two updates have followed the last panel action,
    // which resets cnt to 0.
    if (cnt>1) {
      connect = true;
    }
  } 
  public void _method_for_drawingPanel_action(){ 
    connect = false;
    cnt = 0;
  } 
  public double _method_for_image_sizeX(){ 
    // With the start values this gives 190 * 1.0044444444444445 ≈ 190.84.
    return h *ratio ;
  } 
  public void _method_for_resetButton_action(){ 
    _reset();
  } 
  public void _method_for_button_action(){ 
    _initialize();
  } 
}
