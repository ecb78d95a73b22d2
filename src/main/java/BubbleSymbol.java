/*
 * Draws a stub line of length 2*size from loc, ending in a circle of diameter size, pointing N, S
 * or E, or W for any other letter, in either case. prepare sets the Symbol bounds to enclose both
 * line and circle, and setNameAt places the name beside the circle.
 */
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

public class BubbleSymbol extends Symbol {

  private char orient;
  private int size;
  private Point loc;
  private int len;
  private int r;

  public BubbleSymbol() {
    this('N', 4, new Point(10, 10));
  }

  public BubbleSymbol(char d, int size, Point p) {
    super();
    orient = d;
    if (size > 0) this.size = size;
    else this.size = 2;
    loc = p;
    this.len = 2*size;
    this.r = size/2;
    prepare();
  }

  /**
   * With size=4 at (10,10) facing N, the line runs up to y=2 and the circle spans x 8..12 and y
   * -2..2, touching the line's end.
   */
  public void draw(Graphics g) {
    int x, y;
    if (orient == 'N' || orient == 'n') {
      g.drawLine(loc.x, loc.y, loc.x, y=loc.y-len);
      g.drawOval(loc.x-r, y-size, size, size);
    } else if (orient == 'S' || orient == 's') {
      g.drawLine(loc.x, loc.y, loc.x, y=loc.y+len);
      g.drawOval(loc.x-r, y, size, size);
    } else if (orient == 'E' || orient == 'e') {
      g.drawLine(loc.x, loc.y, x=loc.x+len, loc.y);
      g.drawOval(x, loc.y-r, size, size);
    } else {
      g.drawLine(loc.x, loc.y, loc.x-len, loc.y);
      g.drawOval(loc.x-len-size, loc.y-r, size, size);
    }
  }

  /**
   * One node slot, left null here.
   */
  protected void initNodes() {
    int n = 1;
    Node[] n1 = new Node[n];
    setNodes(n1);
  }

  protected void initWires() {}

  protected void prepare() {
    initRect();
  }

  /**
   * Matches draw: for the N example above, the bounds start at (8,-2) and are 4 wide and 12 high.
   */
  private void initRect() {
    if (orient == 'N' || orient == 'n') {
      setLocation(loc.x-r, loc.y-len-size);
      setSize(size, len+size);
    } else if (orient == 'S' || orient == 's') {
      setLocation(loc.x-r, loc.y);
      setSize(size, len+size);
    } else if (orient == 'E' || orient == 'e') {
      setLocation(loc.x, loc.y-r);
      setSize(len+size, size);
    } else {
      setLocation(loc.x-len-size, loc.y-r);
      setSize(len+size, size);
    }
  }

  protected void setNameAt(FontMetrics fm) {
    // centro del nome e' attaccato al vertice del
    // rettangolino
    String name = getName();
    Point loc2 = getLocation();
    if (name == null) return;
    // E and W names are centred on the circle's centre, with their baseline r above the top of the
    // bounds; N and S names end r pixels left of the bounds' left edge.
    int xn = 0, yn = 0;
    Point p = new Point(xn, yn);
    if (orient == 'N' || orient == 'n') {
      p.x = loc2.x - r - fm.stringWidth(name);
      p.y = loc2.y + fm.getAscent()/2;
    } else if (orient == 'S' || orient == 's') {
      p.x = loc2.x - r - fm.stringWidth(name);
      p.y = loc.y + len + r + fm.getDescent();
    } else if (orient == 'E' || orient == 'e') {
      p.x = loc.x + len + r - fm.stringWidth(name)/2;
      p.y = loc2.y - r;
    } else {
      p.x = loc.x - len - r - fm.stringWidth(name)/2;
      p.y = loc2.y - r;
    }
    setNameAt(p);
  }

}
