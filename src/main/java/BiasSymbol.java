/*
 * Draws an upward arrow as a Symbol: a line rising tailLength pixels from loc, topped by an
 * outlined triangular head. prepare builds the head once and sets the symbol's bounds to enclose
 * head and tail. An optional value string is drawn just right of those bounds, and the name is
 * right-aligned against their left edge, both top-aligned.
 */
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

public class BiasSymbol extends Symbol {

  private Point loc;
  private int tailLength;
  private Polygon head;

  private String value;

  public BiasSymbol(Point loc, int size) {
    super();
    this.loc = loc;
    this.tailLength = size;
    prepare();
    this.value = null;
  }

  public void draw(Graphics g) {
    g.drawLine(loc.x, loc.y, loc.x, loc.y-tailLength);
    g.drawPolygon(head);
  }

  public void drawValue(Graphics g) {
    if (value == null) return;
    Point loc = getLocation();
    Dimension dim = getSize();
    FontMetrics fm = g.getFontMetrics();
    int xdraw = loc.x + dim.width +1;
    int ydraw = loc.y + fm.getAscent();
    g.drawString(value, xdraw, ydraw);
  }

  public void setValue(String value) {
    this.value = value;
  }

  protected void setNameAt(FontMetrics fm) {
    Point loc = getLocation();
    int x = loc.x - fm.stringWidth(getName());
    int y = loc.y + fm.getAscent();
    setNameAt(new Point(x, y));
  }

  protected void initNodes() {}

  protected void initWires() {}

  /**
   * With tailLength=12 the head length is 4: the tip is at loc.y-16 and the base corners are at
   * (loc.x±4, loc.y-12), so the bounds start at (loc.x-4, loc.y-16) and are 8 wide by 16 high.
   */
  protected void prepare() {
    int lhead = tailLength/3;
    head = makeHead(loc.x, loc.y, loc.x, loc.y-tailLength-lhead,
                                              lhead, 45.0);
    Rectangle rhead = head.getBounds();
    setLocation(rhead.x, rhead.y);
    setSize(rhead.width, rhead.height+tailLength);
  }

  // Triangular arrow head with its tip at (x, y), pointing away from (x1, y1)
  private Polygon makeHead(int x1, int y1, int x, int y, int d,
                                                   double alpha) {
    alpha = alpha*Math.PI/180.0;
    // For a head pointing straight up (x1 equal to x, y1 below y), Fi is pi/2, so the base centre
    // lies d below the tip and the 45-degree corners lie d to either side; the int casts truncate
    // toward zero.
    double Fi = Math.atan2(y1-y, x-x1);
    int xi = x - (int)(Math.cos(Fi)*d);
    int yi = y + (int)(Math.sin(Fi)*d);
    double l = Math.tan(alpha)*d;
    int[] X = new int[3];
    int[] Y = new int[3];
    X[0] = x;
    Y[0] = y;
    int dx = (int) (l*Math.sin(Fi));
    int dy = (int) (l*Math.cos(Fi));
    X[1] = xi - dx;
    Y[1] = yi - dy;
    X[2] = xi + dx;
    Y[2] = yi + dy;
    return new Polygon(X, Y, X.length);
  }

}
