// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/** Draws its elements in world coordinates, centred, with one scale on both axes when square. */
public class DrawingPanel2D extends JPanel {
  public final List<Element> elements = new ArrayList<>();
  public double minX = -1, maxX = 1, minY = -1, maxY = 1;
  public boolean square;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
  }

  private double scaleX() {
    double scaleX = getWidth() / (maxX - minX);
    return square ? Math.min(scaleX, getHeight() / (maxY - minY)) : scaleX;
  }

  private double scaleY() {
    double scaleY = getHeight() / (maxY - minY);
    return square ? Math.min(scaleY, getWidth() / (maxX - minX)) : scaleY;
  }

  public double xToPix(double x) {
    return getWidth() / 2.0 + (x - (minX + maxX) / 2) * scaleX();
  }

  public double yToPix(double y) {
    return getHeight() / 2.0 - (y - (minY + maxY) / 2) * scaleY();
  }

  public double pixToX(double pixel) {
    return (minX + maxX) / 2 + (pixel - getWidth() / 2.0) / scaleX();
  }

  public double pixToY(double pixel) {
    return (minY + maxY) / 2 - (pixel - getHeight() / 2.0) / scaleY();
  }

  /** The pixel box of a sizeX by sizeY box centred at (x, y). */
  public Rectangle2D.Double toPixels(double x, double y, double sizeX, double sizeY) {
    double left = xToPix(x - sizeX / 2), top = yToPix(y + sizeY / 2);
    return new Rectangle2D.Double(left, top, xToPix(x + sizeX / 2) - left, yToPix(y - sizeY / 2) - top);
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) element.draw(this, g);
    g.dispose();
  }
}
