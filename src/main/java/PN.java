/*
 * Draws a horizontal PN junction bar: a white body split by a junction line, small contact pads on
 * both ends, and the regions outside the depletion edges filled red on the left and blue on the
 * right. The contact getters give wire attachment points at the middle height of the bar.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class PN {
  private int x, y, w, h;
  private int xp, xj, xn;
  private int wc, hc;

  public PN() {
    this(60, 60, 100, 30);
  }

  public PN(int x, int y, int w, int h) {
    this.x = x;
    this.y = y;
    this.w = w;
    this.h = h;
    // The junction is set first because setDepletionEdge measures both edges from xj.
    setJunctionAt(w / 2);
    setDepletionEdge(10, 10);
    wc = 5;
    hc = h / 2;
  }

  public void setDepletionEdge(int dxp, int dxn) {
    xp = xj - dxp;
    xn = xj + dxn;
  }

  public void setJunctionAt(int xj) {
    // Offsets at or beyond either end of the body are ignored, leaving xj unchanged; accepted
    // offsets are stored as absolute x.
    if (xj > 0 && xj < w) {
      this.xj = x + xj;
    }
  }

  public void draw(Graphics g) {
    g.setColor(Color.white);
    g.fillRect(x, y, w, h);
    g.setColor(Color.black);
    g.drawRect(x, y, w, h);
    g.drawLine(xj, y, xj, y+h);
    drawContact(g);

    g.setColor(Color.red);
    // With the defaults (x=60, w=100, junction 110, edges 10), red fills 60..100 and blue fills
    // 120..160.
    g.fillRect(x, y, xp-x, h);
    g.setColor(Color.blue);
    g.fillRect(xn, y, x+w-xn, h);
  }

  public void drawContact(Graphics g) {
    g.fillRect(x-wc, y+(h-hc)/2, wc, hc);
    g.fillRect(x+w, y+(h-hc)/2, wc, hc);
  }

  public int getContactPX() {
    return x - wc;
  }

  public int getContactPY() {
    return y+h/2;
  }

  public int getContactNX() {
    return x+w+wc;
  }

  public int getContactNY() {
    return getContactPY();
  }

  public Rectangle getBoundingRect() {
    return new Rectangle(x-wc, y, w+2*wc, h);
  }

}
