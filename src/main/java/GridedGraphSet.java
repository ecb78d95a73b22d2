import java.awt.Color;
import java.awt.Graphics;

/** Graph Set that can draw a grid */

public class GridedGraphSet extends GraphSet {
  private double[] gridValue = {
    1, 1};
  private boolean gridVisible = true;
  private Color gridColor = Color.orange;

  /** Constructor */
  public GridedGraphSet() {
    /** default orange is too bright */
    gridColor = Color.orange.darker();
  }

  public void setGridSpacing(double x, double y) {
    gridValue[0] = x;
    gridValue[1] = y;
  }

  /** Set grid visibility */
  public void setGridVisible(boolean b) {
    gridVisible = b;
  }

  /** draw grid before drawing axes  */
  public void drawAxes(Graphics g) {
    if (gridVisible) {
    	// Set uniform color
      g.setColor(gridColor);
      drawGrid(g);
    }
    
    // Change to X and Y axis color
    g.setColor(Color.white);
    super.drawAxes(g);
  }

  public void setGridColor(Color c) {
    gridColor = c;
  }

  /** draw grid  */
  private void drawGrid(Graphics g) {
    grid(g, 0);
    grid(g, 1);
  }

  /** draw grid for x or y axis */
  private void grid(Graphics g, int k) {
    int dv = conv[k].toScr(gridValue[k]);
    dv = Math.abs(dv);
    // Spacings under 3 pixels are replaced by 8 pixels, and the stored spacing is updated to the
    // matching physical value.
    if (dv < 3) { // grid size is too small
      System.out.println("Grid value is too small! Spacing & value reset.");
      dv = 8;
      gridValue[k] = conv[k].toPhys(dv);
    }
    // T is the other axis (0 <-> 1). Its location is where the lines start and its extent is their
    // length.
    final int T = (k + 1) % 2;
    int origin = axes[T].getLocation();
    int begin = axes[T].getBegin();
    int end = begin + axes[T].getRange();
    int bd = axes[k].getBegin();
    // some axes may have negative range with axes[i].getRange()
    int bdMin = Math.min(bd, bd + axes[k].getRange());
    int bdMax = Math.max(bd, bd + axes[k].getRange());

    // Lines start one spacing from the origin in each direction, so no grid line covers the axis
    // itself.
    int i = origin - dv;
    if (k == 0) {
      for (; i >= bdMin; i -= dv) {
        g.drawLine(i, begin, i, end);
      }
      i = origin + dv;
      for (; i <= bdMax; i += dv) {
        g.drawLine(i, begin, i, end);
      }
    } else {
      for (; i >= bdMin; i -= dv) {
        g.drawLine(begin, i, end, i);
      }
      i = origin + dv;
      for (; i <= bdMax; i += dv) {
        g.drawLine(begin, i, end, i);
      }
    }
  }
}
