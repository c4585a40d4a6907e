// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;

/**
 * A window on the default screen; when the view embeds it, its content panel instead. It shows
 * only while "visible", after the view's reset when "waitForReset", and while it holds its content.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame(defaultScreen());
  private final JPanel content = new JPanel();
  private boolean visible, waitForReset, exit;

  public ControlFrame() {
    frame.setContentPane(content);
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        runAction("onExit", false);
        if (exit) System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() {
    return isReplaced() ? content : frame;
  }

  @Override
  protected void apply(String property, Object value) throws ReflectiveOperationException {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "size":
        String[] size = value.toString().split(",");
        Dimension dimension = new Dimension(toInt(size[0].trim()), toInt(size[1].trim()));
        frame.setSize(dimension);
        content.setPreferredSize(dimension);
        break;
      case "layout": content.setLayout(layout(value, content)); break;
      case "visible": visible = toBoolean(value); show(); break;
      case "background": content.setBackground(toColor(value)); break;
      case "exit": exit = toBoolean(value); break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      default:
    }
  }

  @Override
  protected void reset() {
    waitForReset = false;
    show();
  }

  private void show() {
    frame.setVisible(visible && !waitForReset && !isReplaced() && SwingUtilities.isDescendingFrom(content, frame));
  }
}
