/*
 * Holds what every drawable circuit element shares: its port points, one connection flag per port,
 * and a name with a cached label position. Subclasses supply the drawing and compute the label
 * position from font metrics. The position is computed once and reused until deleteNameAt clears
 * it, so a subclass that moves its geometry must clear it to have drawName place the label again.
 */
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

public abstract class CktElement {
    private Point port[];
    private boolean connected[];
    private String name = "";

    private Point nameAt = null;

    protected CktElement() {
        port = null;
        connected = null;
    }

    public abstract void draw(Graphics g);

    protected void setPorts(Point[] port) {
        this.port = port;
    }

    public Point[] getPorts() {
        return port;
    }

    public boolean[] getConnected() {
        return connected;
    }

    private void initConnected(int size) {
        connected = new boolean[size];
    }

    public void initConnected() {
        if (port != null) initConnected(port.length);
    }

    public void setConnected(int index, boolean value) {
        // The flags are allocated on first use, sized to the ports. If no ports are set, nothing
        // is stored, and an index past the end is ignored.
        if (connected == null) initConnected();
        if (connected != null && index < connected.length)
            connected[index] = value;
    }

    public void drawName(Graphics g) {
        if (nameAt == null) setNameAt(g.getFontMetrics());
        if (nameAt != null) g.drawString(name, nameAt.x, nameAt.y);
    }

    public String getName() {
        return name;
    }

    public void setName(String n) {
        name = n;
    }

    public void setNameAt(Point p) {
        nameAt = p;
    }

    protected void deleteNameAt() {
        nameAt = null;
    }

    protected abstract void setNameAt(FontMetrics metrics);

}
