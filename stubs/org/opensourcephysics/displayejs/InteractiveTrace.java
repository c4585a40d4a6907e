// Stand-in for the simulation runtime that no registry serves, written from this project's callers.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * The points a moving point leaves, as strokes: a point added while not connected starts a new
 * stroke. Cleared traces are kept and drawn in the memory colour, the last "memory" of them.
 */
public class InteractiveTrace extends Element {
  public final List<List<double[]>> strokes = new ArrayList<>();
  public final LinkedList<List<List<double[]>>> memories = new LinkedList<>();
  public int memory, maxPoints = Integer.MAX_VALUE;
  public boolean noRepeat, connected = true;
  public Color color = Color.BLACK, memoryColor = Color.GRAY;
  public float stroke = 1;
  private double[] last;
  private int count;

  public synchronized void addPoint(double x, double y) {
    if (noRepeat && last != null && last[0] == x && last[1] == y) return;
    if (!connected || strokes.isEmpty()) strokes.add(new ArrayList<>());
    strokes.get(strokes.size() - 1).add(last = new double[] {x, y});
    if (++count > maxPoints) {
      count--;
      strokes.get(0).remove(0);
      if (strokes.get(0).isEmpty()) strokes.remove(0);
    }
  }

  /** Starts a new trace; the cleared one is kept in memory when asked. */
  public synchronized void clear(boolean keep) {
    if (!keep) memories.clear();
    else if (count > 0) memories.add(new ArrayList<>(strokes));
    while (memories.size() > memory) memories.removeFirst();
    strokes.clear();
    count = 0;
    last = null;
  }

  @Override
  public synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setStroke(new BasicStroke(stroke));
    g.setColor(memoryColor);
    for (List<List<double[]>> trace : memories) draw(trace, panel, g);
    g.setColor(color);
    draw(strokes, panel, g);
  }

  private void draw(List<List<double[]>> trace, DrawingPanel2D panel, Graphics2D g) {
    for (List<double[]> points : trace) {
      Path2D.Double path = new Path2D.Double();
      for (double[] point : points) {
        if (path.getCurrentPoint() == null) path.moveTo(panel.xToPix(point[0]), panel.yToPix(point[1]));
        else path.lineTo(panel.xToPix(point[0]), panel.yToPix(point[1]));
      }
      if (points.size() > 1) g.draw(path);
      else g.fill(new Ellipse2D.Double(path.getCurrentPoint().getX() - stroke, path.getCurrentPoint().getY() - stroke, 2 * stroke, 2 * stroke));
    }
  }
}
