import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Battery of a circuit drawing: the long (+) plate at the location and the short plate about
 * two scales toward the other wire. reverse() swaps the polarity within the same gap. The
 * geometry is worked out at draw time, so setScale and setLocation may come in either order.
 */
class BatterySymbol {
    private boolean vertical;
    private int direction; // +1: the other wire lies below (vertical) or right (horizontal)
    private boolean reversed;
    private int x, y;
    private int scale = 3;

    /** "up" or "down": the side of the + terminal. */
    public BatterySymbol(String orientation, String plus) {
        vertical = orientation.equals("vertical");
        // Any value but "down" gives +1, so "left", "right" and "up" all put the other wire below
        // or to the right.
        direction = plus.equals("down") ? -1 : 1;
    }

    /** Horizontal, + terminal on the left. */
    public BatterySymbol(int scale) {
        // Direction stays +1, so the short plate lies to the right of the location.
        this("horizontal", "left");
        this.scale = scale;
    }

    public void setLocation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void reverse() {
        reversed = !reversed;
    }

    /** The far terminal, where the wire from the other side ends. */
    public Point getMinus() {
        // The plates are two scales apart: 6 pixels with the default scale of 3.
        int d = 2*scale*direction;
        return vertical ? new Point(x, y + d) : new Point(x + d, y);
    }

    public void draw(Graphics g) {
        Point near = new Point(x, y), far = getMinus();
        // The long plate is 4·scale long and the short one 2·scale; reversed swaps which point
        // gets which.
        plate(g, reversed ? far : near, 2*scale);
        plate(g, reversed ? near : far, scale);
    }

    public void erase(Graphics g, Color background) {
        Color c = g.getColor();
        g.setColor(background);
        // Redraws the same lines in the background colour, so erase must come before any change of
        // location, scale or polarity.
        draw(g);
        g.setColor(c);
    }

    private void plate(Graphics g, Point p, int half) {
        if (vertical) g.drawLine(p.x - half, p.y, p.x + half, p.y);
        else g.drawLine(p.x, p.y - half, p.x, p.y + half);
    }
}
