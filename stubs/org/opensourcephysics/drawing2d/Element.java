// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

/** Something a DrawingPanel2D draws. */
public abstract class Element {
  public Color lineColor = Color.BLACK;
  public float lineWidth = 1;

  public abstract void draw(DrawingPanel2D panel, Graphics2D g);
}
