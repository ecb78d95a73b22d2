/*
 * Draws a filled four-corner profile between two parallel axis lines, along with arrow-tipped
 * axes, tick marks labelled with two values, a centred title and a mode caption. setConc0 and
 * setConc1 turn each end value into a pixel offset through conv. updatePolygon then moves the two
 * free corners of poly by those offsets, while initPolygon fixes the other two on the base line.
 * Orientation and location setters rerun initPolygon and then updatePolygon. drawAxes must run
 * before drawMode, because only drawAxes fills the cached fm that drawMode measures with.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;

class BaseCharge {

  /**
   * Together with upRight, this picks the layout: vertical axes growing up or down, or horizontal
   * axes growing right or left.
   */
  private boolean vertical;
  private boolean upRight;
  /**
   * width is the gap between the two axis lines and height is their length; in horizontal layouts
   * they are applied along y and x instead.
   */
  private int x, y, width, height;
  private Conversion2 conv;
  private Format f;
  /**
   * Pixel offsets of the two free corners from the base line; vy0 and vy1 keep the unconverted
   * values shown in the labels.
   */
  private int dy0, dy1;
  private double vy0, vy1;
  private FontMetrics fm;
  private Polygon poly;
  private int ascent, descent;

  static private final double L10 = 1.0/Math.log(10.0);


  /**
   * Starts vertical and up-right; with both offsets zero, every corner sits on the base line until
   * setConc0 or setConc1 is called.
   */
  public BaseCharge(int x, int y, int w, int h) {
    vertical = true;
    upRight = true;
    this.x = x;
    this.y = y;
    this.width = w;
    this.height = h;
    conv = new Conversion2();
    int n = 4;
    int[] xs = new int[n];
    int[] ys = new int[n];
    poly = new Polygon(xs, ys, n);
    initPolygon();
    dy0 = 0;
    dy1 = 0;
    vy0 = 0.0;
    vy1 = 0.0;
    updatePolygon();
    fm = null;
    f = new Format(2);
  }

  public void setLocation(int x, int y) {
    this.x = x;
    this.y = y;
    initPolygon();
    updatePolygon();
  }

  public int getHeight() {
    return height;
  }

  /**
   * The offset is converted once, here, so a later setConv does not move corners already placed;
   * set the factor first.
   */
  public void setConc0(double v) {
    vy0 = v;
    dy0 = conv.toScr(v);
    updatePolygon();
  }

  public void setConc1(double v) {
    vy1 = v;
    dy1 = conv.toScr(v);
    updatePolygon();
  }

  public void setConv(int scr, double conc) {
    conv.setFactor(scr, conc);
  }

  public void setVertical(boolean vertical) {
    this.vertical = vertical;
    initPolygon();
    updatePolygon();
  }

  public void setUpRight(boolean upRight) {
    this.upRight = upRight;
    initPolygon();
    updatePolygon();
  }

  public void drawMode(Graphics g, String mode, int x, int y) {
    g.setColor(Color.magenta);
    g.drawString(mode, x-fm.stringWidth(mode)/2, y);
  }

  /**
   * Each line is centred in r, and line i gets its baseline at r.y+(i+1)*h; with h=15 the first
   * two baselines fall 15 and 30 pixels below r.y. The caller's font is restored afterwards.
   */
  public void drawTitle(Graphics g, String[] title, Rectangle r) {
    Font f0 = g.getFont();
    Font f1 = new Font(f0.getName(), Font.BOLD, 12);
    g.setFont(f1);
    FontMetrics fm = g.getFontMetrics();
    int h = fm.getHeight();
    for (int i = 0; i < title.length; i++)
      g.drawString(title[i], r.x+(r.width-fm.stringWidth(title[i]))/2,
                                                         r.y+(i+1)*h);
    g.setFont(f0);
  }

  public void draw(Graphics g) {
    g.setColor(Color.blue);
    g.fillPolygon(poly);
    g.setColor(Color.black);
    tickAndValue(g);
  }

  /**
   * Ticks are n=4 pixels long. In the vertical layout s0 ends at the outer end of the left tick
   * and s1 starts at the outer end of the right one; e.g. x=80 and w=30 put s0 at 46..76 and its
   * tick at 76..80. Labels are drawn only in up-right layouts.
   */
  private void tickAndValue(Graphics g) {
    int n = 4;
    String s0 = f.formE(vy0);
    String s1 = f.formE(vy1);
    int w = 0;
    g.setFont(new Font("Courier New", Font.PLAIN, 10));
    if (fm != null) {
      // The cached metrics are taken again from the font just set, which drawMode then draws in
      // too. Both labels are offset by the width of s0 alone; before drawAxes caches fm the width
      // stays 0 and labels start at the tick.
      fm = g.getFontMetrics();
      ascent = fm.getAscent();
      descent = fm.getDescent();
      w = fm.stringWidth(s0);
    }
    if (vertical) {
      if (upRight) {
        int y0 = y - dy0;
        int y1 = y - dy1;
        int xr = x + width;
        g.drawLine(x, y0, x-n, y0);
        g.drawString(s0, x-w-n, y0);
        g.drawLine(xr, y1, xr+n, y1);
        g.drawString(s1, xr+n, y1);
      }
    } else {
      if (upRight) {
        int x0 = x + dy0;
        int yb = y + width;
        int x1 = x + dy1;
        g.drawLine(x0, y, x0, y-n);
        // In horizontal mode the first value goes above the top line and the second below the
        // bottom line, using the ascent and descent of the font just set.
        g.drawString(s0, x0-w/2, y-n-descent);
        g.drawLine(x1, yb, x1, yb+n);
        g.drawString(s1, x1-w/2, yb+n+ascent);
      }
    }
  }

  /**
   * Vertical up-right example: x=87, y=173, width=40 and height=75 give axes at x 87 and 127
   * rising from y 173 to 98, each tipped by a north arrow at 98, joined by the base line at y 173.
   */
  public void drawAxes(Graphics g) {
    // Caches metrics from the first Graphics passed here; tickAndValue takes them again from its
    // own font.
    if (fm == null) {
      fm = g.getFontMetrics();
      ascent = fm.getAscent();
      descent = fm.getDescent();
    }
    g.setColor(Color.black);
    int n = 4;
    if (vertical) {
      int y0, x1;
      if (upRight) {
        y0 = y - height;
        x1 = x + width;
        g.fillPolygon(makeArrow(x, y0, 'N', n));
        g.fillPolygon(makeArrow(x1, y0, 'N', n));
      } else {
        y0 = y + height;
        x1 = x + width;
        g.fillPolygon(makeArrow(x, y0, 'S', n));
        g.fillPolygon(makeArrow(x1, y0, 'S', n));
      }
      g.drawLine(x, y, x, y0);
      g.drawLine(x1, y, x1, y0);
      g.drawLine(x, y, x1, y);
    } else {
      int y0, x1;
      if (upRight) {
        x1 = x + height;
        y0 = y + width;
        g.fillPolygon(makeArrow(x1, y, 'E', n));
        g.fillPolygon(makeArrow(x1, y0, 'E', n));
      } else {
        x1 = x - height;
        y0 = y + width;
        g.fillPolygon(makeArrow(x1, y, 'W', n));
        g.fillPolygon(makeArrow(x1, y0, 'W', n));
      }
      g.drawLine(x, y, x1, y);
      g.drawLine(x, y0, x1, y0);
      g.drawLine(x, y, x, y0);
    }
  }

  /**
   * Places corners 2 and 3 on the base line and sets the cross-axis coordinate of corners 0 and 1;
   * their moving coordinate is left to updatePolygon, so both must run after any layout change.
   */
  private void initPolygon() {
    if (vertical) {
      int xr = x + width;
      poly.ypoints[2] = y;
      poly.ypoints[3] = y;
      if (upRight) {
        poly.xpoints[1] = xr;
        poly.xpoints[2] = xr;
        poly.xpoints[3] = x;
        poly.xpoints[0] = x;
      } else {
        poly.xpoints[1] = x;
        poly.xpoints[2] = x;
        poly.xpoints[3] = xr;
        poly.xpoints[0] = xr;
      }
    } else {
      int yb = y+width;
      poly.xpoints[2] = x;
      poly.xpoints[3] = x;
      if (upRight) {
        poly.ypoints[3] = y;
        poly.ypoints[0] = y;
        poly.ypoints[1] = yb;
        poly.ypoints[2] = yb;
      } else {
        poly.ypoints[1] = y;
        poly.ypoints[2] = y;
        poly.ypoints[3] = yb;
        poly.ypoints[0] = yb;
      }
    }
  }

  /**
   * Vertical up-right with y=200, dy0=30 and dy1=10 gives corners (x,170), (x+width,190),
   * (x+width,200) and (x,200), a slope from the first value down to the second.
   */
  public void updatePolygon() {
    if (vertical) {
      if (upRight) {
        poly.ypoints[0] = y - dy0;
        poly.ypoints[1] = y - dy1;
      } else {
        poly.ypoints[0] = y + dy0;
        poly.ypoints[1] = y + dy1;
      }
    } else {
      if (upRight) {
        poly.xpoints[0] = x + dy0;
        poly.xpoints[1] = x + dy1;
      } else {
        poly.xpoints[0] = x - dy0;
        poly.xpoints[1] = x - dy1;
      }
    }
  }

  /**
   * The tip is at (x,y) and the base lies size pixels behind it, 2*size wide;
   * makeArrow(50,10,'N',4) gives (50,10), (46,14) and (54,14). Any letter other than N, S or E, in
   * either case, draws a west arrow, and a size below 2 is raised to 2.
   */
  private Polygon makeArrow(int x, int y, char dir, int size) {
    if (size < 2) size = 2;
    int[] px = new int[3];
    int[] py = new int[3];
    px[0] = x;
    py[0] = y;
    if (dir == 'N' || dir == 'n') {
      px[1] = x - size;  py[1] = y + size;
      px[2] = x + size;  py[2] = y + size;
    } else if (dir == 'S' || dir == 's') {
      px[1] = x - size;  py[1] = y - size;
      px[2] = x + size;  py[2] = y - size;
    } else if (dir == 'E' || dir == 'e') {
      px[1] = x - size;  py[1] = y - size;
      px[2] = x - size;  py[2] = y + size;
    } else {
      px[1] = x + size;  py[1] = y - size;
      px[2] = x + size;  py[2] = y + size;
    }
    return new Polygon(px, py, px.length);
  }

}
