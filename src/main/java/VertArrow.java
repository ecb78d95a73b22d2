import java.awt.Graphics;

class VertArrow {

  private static int dx = 3;
  private static int dy = 3;

  public static void draw(Graphics g, int x, int y1, int y2, boolean brk, int len) {
    int y1a; // smaller of y1 and y2 (upper end)
    int y1b; // larger of y1 and y2 (lower end)
    if (y1 < y2) {y1a = y1; y1b = y2;}
    else {y1a = y2; y1b = y1;}
    // The span must be longer than len for the arrowheads to fit between the ends. Otherwise the
    // arrows are drawn outside, pointing in.
    if ((y1b - y1a) > len) {
      g.drawLine(x, y1b, x, y1a);
      downArrow(g, x, y1b);
      upArrow(g, x, y1a);
    }
    else {
      // too short: draw arrows pointing inward from outside
      g.drawLine(x, y1a - 5, x, y1a);
      downArrow(g, x, y1a);
      g.drawLine(x, y1b + 5, x, y1b);
      upArrow(g, x, y1b);
    }
    if (brk) {
      int xx1 = x - 2*dx;
      int xx2 = x + 2*dx;
      // The break ticks are drawn one pixel beyond each end, so they do not overlap the
      // arrowheads.
      y1b += 1; y1a -= 1;
      g.drawLine(xx1, y1b, xx2, y1b);
      g.drawLine(xx1, y1a, xx2, y1a);
    }
  }

  private static void downArrow(Graphics g, int x, int y) {
    // The head's tip is at (x, y) and it opens upward, so it points down.
    g.drawLine(x, y, x - dx, y - dy);
    g.drawLine(x, y, x + dx, y - dy);
  }

  private static void upArrow(Graphics g, int x, int y) {
    g.drawLine(x, y, x + dx, y + dy);
    g.drawLine(x, y, x - dx, y + dy);
  }

}
