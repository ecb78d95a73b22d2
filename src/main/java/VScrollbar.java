/*
 * Draws a vertical scrollbar with an arrow button at each end, a track, and a five-pixel scroller
 * whose top y is the value, kept between high at the top and low at the bottom. A press on the
 * scroller starts a drag, and a press on the track jumps by a tenth of the range. A press on an
 * arrow starts a thread that steps the value one pixel every 50 ms until the mouse is released or
 * dragged off that arrow. All painting goes to an offscreen image, which is then copied to the
 * screen.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;

class VScrollbar extends Canvas implements Runnable {

    private Thread kicker;

    protected boolean inAction = false;
    protected boolean scrollerPicked = false;

    protected int width;
    protected int height;

    private int low, high, range, dValue;
    private Image offscreen;
    private Graphics gOffscreen;
    private boolean topArrowRaised = true;
    private boolean bottomArrowRaised = true;
    private Color arrowColor;

    private Polygon upArrow;
    private Polygon downArrow;
    private Rectangle upRect;
    private Rectangle downRect;
    private Rectangle bar;
    private Rectangle scroller;

    public VScrollbar(int w, int h, Color c) {
      arrowColor = c;
      width = w;
      // The canvas height adds one w-sized arrow square at each end of the track length h.
      height = h + w + w;
      resize(w, height);
      int scrollerHeight = 5;
      // low is the scroller's top y when it sits at the bottom of the track; with the defaults 15
      // and 100, low is 110, high is 15, range is 95 and dValue is 9.
      low = h + w - scrollerHeight;
      high = w;
      range = low - high;
      dValue = range/10;
      upRect = new Rectangle(0, 0, w, w);
      downRect = new Rectangle(0, height - w, w, w);
      bar = new Rectangle(0, high, w, h);
      scroller = new Rectangle(1, low, w - 1, scrollerHeight);
      int[] xPoints = new int[3];
      int[] yPoints = new int[3];
      xPoints[0] = w/2;
      yPoints[0] = Math.max(2, w/5);
      xPoints[1] = w*3/4;
      yPoints[1] = w*4/5;
      xPoints[2] = w/4;
      yPoints[2] = yPoints[1];
      upArrow = new Polygon(xPoints, yPoints, 3);
      // The down arrow mirrors the up arrow's y points about the canvas height and reuses the same
      // x points.
      yPoints[0] = height - yPoints[0];
      yPoints[1] = height - yPoints[1];
      yPoints[2] = yPoints[1];
      downArrow = new Polygon(xPoints, yPoints, 3);
    }

    public VScrollbar() {
      this(15, 100, Color.pink);
    }

    public void run() {
      Thread.currentThread().setPriority(Thread.NORM_PRIORITY - 1);
      // The loop ends when stop clears kicker or when the interrupt cuts the sleep short.
      while(kicker != null) {
        try {Thread.sleep(50);} catch (InterruptedException e) {return;}
        nextScrollerValue();
      }
    }

    private void nextScrollerValue() {
      // Only the pressed arrow moves the scroller; the up arrow lowers y toward high and the down
      // arrow raises it toward low, each clamped at its end.
      if (!topArrowRaised) {
        scroller.y--;
        if (scroller.y < high) scroller.y = high;
        repaint();
      }
      else if (!bottomArrowRaised) {
        scroller.y++;
        if (scroller.y > low) scroller.y = low;
        repaint();
      }
    }

    public void start() {
      if (kicker == null) {
	kicker = new Thread(this);
	kicker.start();
      }
    }

    public void stop() {
      if (kicker != null) {
	kicker.interrupt();
	kicker = null;
      }
    }

    /**
     * Skipping the default clear before paint lets the offscreen copy replace the whole area in
     * one draw.
     */
    public void update(Graphics g) { paint(g); }

    public void paint(Graphics g) {
      // The image is created on the first paint and reused after that.
      if (offscreen == null) {
	offscreen = createImage(width, height);
	gOffscreen = offscreen.getGraphics();
      }
      paintScrollbar(gOffscreen);
      g.drawImage(offscreen, 0, 0, null);
    }

    private void paintScrollbar(Graphics g) {
      g.setColor(Color.yellow);
      g.fill3DRect(upRect.x, upRect.y, upRect.width, upRect.height, topArrowRaised);
      g.fill3DRect(downRect.x, downRect.y, downRect.width, downRect.height, bottomArrowRaised);
      g.setColor(arrowColor);
      g.fillPolygon(upArrow);
      g.fillPolygon(downArrow);
      g.setColor(Color.lightGray);
      g.fillRect(bar.x, bar.y, bar.width, bar.height);
      g.setColor(Color.magenta);
      g.fill3DRect(scroller.x, scroller.y, scroller.width, scroller.height, true);
    }

    /**
     * The stored y is not clamped here, so callers must keep it between high and low.
     */
    public void setValue(int y) { scroller.y = y; repaint(); }
    public int getValue() { return scroller.y; }
    public int getHigh() { return high; }
    public int getLow() { return low; }
    public int getRange() { return range; }
    public int getWidth() { return width; }

    int mouseOffsetY;

    public boolean mouseDown(Event e, int x, int y) {

      inAction = true;
      if (scroller.inside(x, y)) {
        scrollerPicked = true;
        // Keeping the offset between the grab point and the scroller top stops the scroller from
        // jumping to the cursor during a drag.
        mouseOffsetY = scroller.y - y;
        repaint();
      }
      else if (upRect.inside(x, y)) {
        topArrowRaised = false;
        start();
      }
      else if (downRect.inside(x, y)) {
        bottomArrowRaised = false;
        start();
      }
      else if (bar.inside(x, y)) {
        // A click below the scroller moves it down by dValue, and a click above moves it up, each
        // clamped to the track.
        if (y > scroller.y) {
          scroller.y += dValue;
          if (scroller.y > low) scroller.y = low;
          repaint();
        }
        else if (y < scroller.y) {
          scroller.y -= dValue;
          if (scroller.y < high) scroller.y = high;
          repaint();
        }
      }
      else return super.mouseDown(e, x, y);
      return super.mouseDown(e, x, y);
    }

    public boolean mouseDrag(Event e, int x, int y) {
      if (scrollerPicked) {
        scroller.y = y + mouseOffsetY;
        if (scroller.y > low) scroller.y = low;
        if (scroller.y < high) scroller.y = high;
        repaint();
        return true;
      }

      // Dragging the pointer off a pressed arrow releases that arrow and stops the stepping
      // thread.
      if (!topArrowRaised && !upRect.inside(x, y)) {
        topArrowRaised = true;
	inAction = false;
        if (kicker != null) stop();
        repaint();
      }
      else if (!bottomArrowRaised && !downRect.inside(x, y)) {
        bottomArrowRaised = true;
	inAction = false;
        if (kicker != null) stop();
        repaint();
      }
	else return super.mouseDrag(e, x, y);
      return true;
    }

    public boolean mouseUp(Event e, int x, int y) {

      inAction = false;
      if (scrollerPicked) {
        scrollerPicked = false;
        // The final position comes from the release point, with the same clamp used during the
        // drag.
        scroller.y = y + mouseOffsetY;
        if (scroller.y > low) scroller.y = low;
        if (scroller.y < high) scroller.y = high;
        repaint();
        return true;
      }

      if (!topArrowRaised) {
        if (kicker != null) stop();
        topArrowRaised = true;
        repaint();
        return true;
      }
      if (!bottomArrowRaised) {
        if (kicker != null) stop();
        bottomArrowRaised = true;
        repaint();
        return true;
      }
      return super.mouseUp(e, x, y);
    }

}
