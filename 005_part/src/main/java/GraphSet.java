import java.awt.Color;
import java.awt.Graphics;

/** A Graph Set is a collection of data, data axis and data conversion */
public class GraphSet {
  protected Axis2[] axes;
  protected Data2[] data;
  protected Conversion2[] conv;
  protected boolean dirtyFlag;
  protected Color[] dataColor;
  protected Color dataColorAll;
  protected boolean diffColor = false;
  protected double currentX;
  protected boolean currentSpotVisible = false;

  public GraphSet() {
    conv = new Conversion2[2];
    conv[0] = new Conversion2();
    conv[1] = new Conversion2();
    axes = new Axis2[2];
    axes[0] = new AxisX();
    axes[1] = new AxisY();
    axes[0].setConversion(conv[0]);
    axes[1].setConversion(conv[1]);
    dirtyFlag = true;
    dataColorAll = Color.blue;
  }

  /**
   *  Initializing has to be called after the range has set up
   *  ( setRange() at the Axis2[] yet )
   */
  public void init() {
    for (int i = 0; i < axes.length; i++) {
      if (axes[i].hasChanged()) {
        axes[i].init();
        conv[i].setFactor(axes[i].getRange(), axes[i].getVRange());
        axes[i].setChanged(false);
        dirtyFlag = true;
      }
    }
  }

  /** called by canvas along with graphics when requesting */
  public void draw(Graphics g) {
    g.setColor(Color.white);
    drawAxes(g);
    drawData(g);
    dirtyFlag = false;
  }

  public void drawAxes(Graphics g) {
    for (int i = 0; i < axes.length; ++i) {
      axes[i].draw(g);
    }
  }

  /** actual data drawing */
  public void drawData(Graphics g) {
    final int xBegin = axes[0].getBegin();
    final int yBegin = axes[1].getBegin();
    // The offsets are negated because translate adds them. drawSpot subtracts them directly
    // instead.
    final double xVBegin = -axes[0].getVBegin();
    final double yVBegin = -axes[1].getVBegin();

    double[] x = null;
    double[] y = null;
    for (int i = 0; i < data.length; ++i) {
      if (!data[i].isCurveVisible()) continue;
      
      // translate modifies the array returned by getX/getY in place.
      int[] xScr = conv[0].toScr(translate(data[i].getX(), xVBegin));
      int[] yScr = conv[1].toScr(translate(data[i].getY(), yVBegin));
      // Both arrays are indexed by j, so getX and getY must return the same length.
      for (int j = 0; j < xScr.length; j++) {
        /* shift to the screen origin of the axes */
        xScr[j] += xBegin;
        yScr[j] += yBegin;
      }

      if (diffColor) {
        g.setColor(dataColor[i]);
      } else {
        g.setColor(dataColorAll);
      }
      // Consecutive points are joined. A series with fewer than two points draws nothing.
      for (int j = 1; j < xScr.length; j++) {
        g.drawLine(xScr[j-1], yScr[j-1], xScr[j], yScr[j]);
      }

    }
  }

  public void drawSpot(Graphics g) {
    final int xBegin = axes[0].getBegin();
    final int yBegin = axes[1].getBegin();
    final double xVBegin = axes[0].getVBegin();
    final double yVBegin = axes[1].getVBegin();
    for (int i = 0; i < data.length; ++i) {
      if (!(data[i].isCurrentSpotVisible() && data[i].isCurveVisible()))
        continue;
      // Only function data can be evaluated at the arbitrary currentX, so other data kinds get no
      // spot.
      if (data[i] instanceof FunctionData2) {
        FunctionData2 fd = (FunctionData2)data[i];
        int x = conv[0].toScr(currentX - xVBegin);
        int y = conv[1].toScr(fd.f(currentX) - yVBegin);
        x += xBegin;
        y += yBegin;

        g.setColor(Color.magenta);
        g.fillOval(x - 2, y - 2, 4, 4);
      }
    }
  }

  public void set(Data2[] d) {
    data = d;
    dirtyFlag = true;
  }

  /** all the data has set to one color ( which can be changed ) */
  public void setDataColor(Color c) {
    dataColorAll = c;
  }

  /**
   * set color of each series of data; the array must have the same
   * length as the current color array
   */
  public void setDataColor(Color[] c) {
    if (dataColor.length == c.length) {
      dataColor = c;
      diffColor = true;
    }
  }

  public void setAxisX(AxisX axis) {
    axes[0] = axis;
    dirtyFlag = true;
  }

  public void setAxisY(AxisY axis) {
    axes[1] = axis;
    dirtyFlag = true;
  }

  public void setDirty(boolean flag) {
    dirtyFlag = flag;
  }

  public boolean isDirty() {
    return dirtyFlag;
  }

  public Data2[] getData() {
    return data;
  }

  public AxisX getAxisX() {
    return (AxisX)axes[0];
  }

  public AxisY getAxisY() {
    return (AxisY)axes[1];
  }

  public Conversion2[] getConv() {
    return conv;
  }

  public Axis2[] getAxes() {
    return axes;
  }

  public boolean isCurrentSpotVisible() {
    return currentSpotVisible;
  }

  public void setCurrentX(double x) {
    currentX = x;
    currentSpotVisible = true;
  }

  /**
   * The buffer is changed in place and returned for chaining.
   */
  protected double[] translate(double[] buffer, double d) {
    for (int i = 0; i < buffer.length; i++) {
      buffer[i] += d;
    }
    return buffer;
  }

}
