/*
 * Tests the model API that the runtime and view call: stepping and the enabling of named pages,
 * finding and replacing the ODE solver by page name, HTML page info per locale, and translated
 * texts. Each test builds a fresh model with StartTest.start and ends it with _onExit. printed
 * captures what a call writes to standard output or error, so warnings can be compared as text.
 */
package users.ntnu.fkh.optics_flatmirror_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.RK4;

class ModelApiTest {
  private optics_flatmirror model;

  @BeforeEach
  void start() {
    model = StartTest.start();
  }

  @AfterEach
  void exit() {
    model._onExit();
  }

  /** What the action prints on the stream. */
  private static String printed(boolean error, Runnable action) {
    ByteArrayOutputStream text = new ByteArrayOutputStream();
    // The current stream is kept so the finally block can put it back even when the action throws;
    // otherwise later output would go into this buffer.
    PrintStream old = error ? System.err : System.out;
    // Autoflush sends each println to the buffer at once.
    if (error) System.setErr(new PrintStream(text, true));
    else System.setOut(new PrintStream(text, true));
    try {
      action.run();
    } finally {
      if (error) System.setErr(old);
      else System.setOut(old);
    }
    // Trimmed so that a trailing line separator doesn't matter.
    return text.toString().trim();
  }

  @Test
  void stepsAdvanceTimeWhileTheEvolutionPageIsEnabled() {
    model._stepModel();
    model._stepModel();
    // Each step adds 0.05 to t, so two steps give 0.1.
    assertEquals(0.1, model.t, 1e-12);
    // With the page named Evol Page off, a step leaves t alone; turned back on, the next step goes
    // from 0.1 to 0.15.
    model._setPageEnabled("Evol Page", false);
    model._stepModel();
    assertEquals(0.1, model.t, 1e-12);
    model._setPageEnabled("Evol Page", true);
    model._stepModel();
    assertEquals(0.15, model.t, 1e-12);
    // Reset and initialize put t back to 0, so one step gives 0.05 again.
    model._resetModel();
    model._initializeModel();
    model._stepModel();
    assertEquals(0.05, model.t, 1e-12);

    // Disabling this page stops _updateModel from recomputing px1 from the new mx; once it is
    // enabled again, px1[0] follows mx = 30.
    model._setPageEnabled("FixRel Page", false);
    double before = model.px1[0];
    model.mx = 30;
    model._updateModel();
    assertEquals(before, model.px1[0]);
    model._setPageEnabled("FixRel Page", true);
    model._updateModel();
    assertEquals(30, model.px1[0]);
    // An unknown page name only prints a warning on standard output; it doesn't throw.
    assertEquals("_setPageEnabled() warning. Page not found: Nope", printed(false, () -> model._setPageEnabled("Nope", true)));
  }

  @Test
  void solversAreFoundByPageAndCanBeReplaced() {
    assertNotNull(model._getODE("Evol Page"));
    ODEInterpolatorEventSolver solver = model._getEventSolver("Evol Page");
    // The event solver is the one held by the page's ODE, and both lookups give null for an
    // unknown name.
    assertSame(model._getODE("Evol Page").getEventSolver(), solver);
    assertNull(model._getODE("Nope"));
    assertNull(model._getEventSolver("Nope"));

    // Replacing the solver class builds a new event solver around an RK4, and a step still adds
    // 0.05 to t.
    model._setSolverClass("Evol Page", RK4.class);
    assertNotSame(solver, model._getEventSolver("Evol Page"));
    assertTrue(model._getEventSolver("Evol Page").getSolver() instanceof RK4);
    model._stepModel();
    assertEquals(0.05, model.t, 1e-12);
    // For an unknown ODE name the message goes to standard error instead.
    assertEquals("There is no ODE with this name Nope", printed(true, () -> model._setSolverClass("Nope", RK4.class)));
  }

  @Test
  void htmlPagesFallBackToTheDefaultLocale() {
    optics_flatmirror._addHtmlPageInfo("A", "default", "a.html", null);
    optics_flatmirror._addHtmlPageInfo("A", "es", "a_es.html", null);
    optics_flatmirror._addHtmlPageInfo("B", "zz_QQ", "b.html", null);
    LocaleItem spanish = LocaleItem.getLocaleItem("es");
    // An exact locale match is returned, and zh_TW falls back to A's default entry. B has only
    // zz_QQ and no default, so Spanish finds nothing for it, nor for the unregistered C.
    assertEquals(spanish, model._getHtmlPageInfo("A", spanish).getLocaleItem());
    assertTrue(optics_flatmirror._getHtmlPageClassInfo("A", LocaleItem.getLocaleItem("zh_TW")).getLocaleItem().isDefaultItem());
    assertNull(optics_flatmirror._getHtmlPageClassInfo("B", spanish));
    assertNull(optics_flatmirror._getHtmlPageClassInfo("C", spanish));
  }

  @Test
  void textsComeFromTheBundleOfTheLocaleElseTheDefaults() {
    JFrame frame = (JFrame) model._view.drawingFrame;
    assertEquals("Frame", frame.getTitle());
    // Switching to Spanish reads the frame title and the clear button's text again from the
    // bundle.
    model._simulation.setLocaleItem(LocaleItem.getLocaleItem("es"), false);
    assertEquals("Espejo plano", frame.getTitle());
    assertEquals("borrar", model._view.button.getText());
    assertEquals("reset", model._view.resetButton.getText());
    // Going back to the default locale restores the original title.
    model._simulation.setLocaleItem(LocaleItem.getLocaleItem("default"), false);
    assertEquals("Frame", frame.getTitle());
  }
}
