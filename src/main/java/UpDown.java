import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A pair of arrow buttons, up over down, in one canvas. The subclasses take the mouse through
 * the old event model and set topPressed and bottomPressed; the listener runs while an arrow
 * is held.
 */
class UpDown extends Canvas {
    protected int width, height;
    protected int dyArrow; // split between the up and the down arrow
    protected boolean topPressed, bottomPressed;
    protected CustomAWT listener;
    private Color arrowColor, backColor;

    public UpDown(int w, int h, Color arrow, Color back) {
        width = w;
        height = h;
        // Odd heights give the extra pixel to the lower arrow: h = 25 gives 12 above and 13 below.
        dyArrow = h/2;
        arrowColor = arrow;
        backColor = back;
        setSize(w, h);
    }

    public void addListener(CustomAWT listener) {
        this.listener = listener;
    }

    public boolean upArrowPressed() {
        return topPressed;
    }

    public boolean downArrowPressed() {
        return bottomPressed;
    }

    public Dimension getPreferredSize() {
        return new Dimension(width, height);
    }

    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    public void paint(Graphics g) {
        // A pressed arrow is drawn sunken.
        g.setColor(backColor);
        g.fill3DRect(0, 0, width, dyArrow, !topPressed);
        g.fill3DRect(0, dyArrow, width, height - dyArrow, !bottomPressed);
        g.setColor(arrowColor);
        // d is at least 2 so that tiny canvases still show a triangle. A width of 12 gives d = 3.
        int x = width/2, d = Math.max(2, width/4);
        // Each triangle is centred in its half. With h = 25, yUp = 6 and yDown = 18.
        int yUp = dyArrow/2, yDown = (dyArrow + height)/2;
        g.fillPolygon(new int[] {x, x + d, x - d}, new int[] {yUp - d/2, yUp + d/2, yUp + d/2}, 3);
        g.fillPolygon(new int[] {x, x + d, x - d}, new int[] {yDown + d/2, yDown - d/2, yDown - d/2}, 3);
    }
}
