/*
 * Draws a diode as a triangle with a bar across its tip, facing one of four orientations. The
 * constructor allocates two ports, sets the location and size, and defaults to orientation 'E'. It
 * then numbers the instance from a static counter and names it "D" plus that number. prepare turns
 * location, size and orientation into port points, triangle vertices and bar endpoints. Port 0
 * serves as plus and port 1 as minus.
 */
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;

public class DiodeSymbol extends Active {
    private int id;
    /**
     * Shared by all instances and only ever incremented here, so ids start at 1 and are not
     * reused.
     */
    public static int total = 0;
    private Polygon triangle;
    private Point start = new Point(0, 0);
    private Point end = new Point(0, 0);

    public DiodeSymbol(int x, int y, int w, int h) {
        // The array must be installed before prepare runs, because prepare fills it in place.
        Point[] p = new Point[2];
        setPorts(p);
        setLocation(x, y);
        setSize(w, h);
        setOrient('E');
        prepare();
        id = ++total;
        setName("D" + id);
    }

    public void draw(Graphics g) {
        g.drawPolygon(triangle);
        g.drawLine(start.x, start.y, end.x, end.y);
    }

    public void fill(Graphics g) {
        g.fillPolygon(triangle);
        g.drawLine(start.x, start.y, end.x, end.y);
    }

    public Point getPlus() {
        Point[] p = getPorts();
        if (p != null) return p[0];
        else return null;
    }

    public Point getMinus() {
        Point[] p = getPorts();
        if (p != null) return p[1];
        else return null;
    }

    protected void initNodes() {
        setNodes(new Node[2]);
    }

    protected void initWires() {
        setWires(new Wire[2]);
    }

    /**
     * For 'E' at (10,20) with size 30x10, port 0 is (10,25) and port 1 is (40,25). The triangle is
     * (40,25), (10,20), (10,30), and the bar runs at x 41 from y 20 to 30.
     */
    protected void prepare() {
        Point[] p = getPorts();
        Point symLoc = getLocation();
        Dimension symDim = getSize();
        int[] x = new int[3];
        int[] y = new int[3];

        char orient = getOrient();
        if (orient == 'E' || orient == 'e') {
            p[0] = new Point(symLoc.x, symLoc.y + symDim.height / 2);
            p[1] = new Point(symLoc.x + symDim.width, symLoc.y + symDim.height / 2);

            x[0] = p[1].x;
            y[0] = p[1].y;
            x[1] = p[0].x;
            y[1] = symLoc.y;
            x[2] = p[0].x;
            y[2] = symLoc.y + symDim.height;

            start.x = x[0] + 1;
            start.y = y[1];
            end.x = start.x;
            end.y = y[2];
        } else if (orient == 'W' || orient == 'w') {
            p[1] = new Point(symLoc.x, symLoc.y + symDim.height / 2);
            p[0] = new Point(symLoc.x + symDim.width, symLoc.y + symDim.height / 2);

            x[0] = p[1].x;
            y[0] = p[1].y;
            x[1] = p[0].x;
            y[1] = symLoc.y;
            x[2] = p[0].x;
            y[2] = symLoc.y + symDim.height;

            start.x = x[0];
            start.y = y[1];
            end.x = start.x;
            end.y = y[2];
        } else if (orient == 'S' || orient == 's') {
            p[0] = new Point(symLoc.x + symDim.width / 2, symLoc.y);
            p[1] = new Point(symLoc.x + symDim.width / 2, symLoc.y + symDim.height);

            x[0] = p[1].x;
            y[0] = p[1].y;
            x[1] = symLoc.x;
            y[1] = p[0].y;
            x[2] = symLoc.x + symDim.width;
            y[2] = y[1];

            start.x = x[1];
            start.y = y[0];
            end.y = start.y;
            end.x = x[2];
        } else {
            p[1] = new Point(symLoc.x + symDim.width / 2, symLoc.y);
            p[0] = new Point(symLoc.x + symDim.width / 2, symLoc.y + symDim.height);

            x[0] = p[1].x;
            y[0] = p[1].y;
            x[1] = symLoc.x;
            y[1] = p[0].y;
            x[2] = symLoc.x + symDim.width;
            y[2] = y[1];

            start.x = x[1];
            start.y = y[0] - 1;
            end.y = start.y;
            end.x = x[2];
        }

        triangle = new Polygon(x, y, x.length);

        // Clears the cached label position so the next drawName places the name for the new
        // geometry.
        deleteNameAt();

    }

    /**
     * For horizontal orientations, the name is centred above the symbol with its baseline raised
     * by the font descent. Otherwise it sits 2 pixels to the left, near the vertical middle.
     */
    protected void setNameAt(FontMetrics fm) {
        Point nameAt = new Point(0, 0);
        String name = getName();
        Point symLoc = getLocation();
        Dimension symDim = getSize();
        char orient = getOrient();
        if (orient == 'E' || orient == 'e' || orient == 'W' || orient == 'w') {
            nameAt.y = symLoc.y - fm.getDescent();
            nameAt.x = symLoc.x + (symDim.width - fm.stringWidth(name)) / 2;
        } else {
            nameAt.y = symLoc.y + symDim.height / 2 + fm.getDescent();
            nameAt.x = symLoc.x - fm.stringWidth(name) - 2;
        }
        setNameAt(nameAt);
    }
}
