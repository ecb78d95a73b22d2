/*
 * Abstract transistor symbol with a topLeftES orientation flag and helpers that draw an arrow as a
 * line with a head at its end point. The head has a 30-degree half-angle and is either outlined or
 * filled. Changing the flag calls prepare so the subclass can rebuild its geometry.
 */
import java.awt.Graphics;

public abstract class TransistorSymbol extends Active
{
    private boolean topLeftES = false;

    public TransistorSymbol(int x, int y, int w, int h)
    {
        setLocation(x, y);
        setSize(w, h);
    }

    public void setTopLeftES(boolean topLeftES)
    {
        this.topLeftES = topLeftES;
        prepare();
    }

    protected boolean getTopLeftES()
    {
        return topLeftES;
    }

    protected void drawArrow(Graphics g, int x0, int y0, int x1, int y1, int size)
    {
        arrow(g, x0, y0, x1, y1, size, 30.0, false);
    }

    public void fillArrow(Graphics g, int x0, int y0, int x1, int y1, int size)
    {
        arrow(g, x0, y0, x1, y1, size, 30.0, true);
    }

    // draws the line and an arrow head at (x1, y1); a is the half-angle of the head in degrees
    private void arrow(Graphics g, int x0, int y0, int x1, int y1, int s, double a, boolean filled)
    {
        g.drawLine(x0, y0, x1, y1);
        a = a * Math.PI / 180.0;
        // y0 - y1 is used because screen y grows downward, which gives the direction from start to
        // tip in ordinary math orientation. The base is then s pixels back from the tip along the
        // line. Example: (0,0) to (10,0), s=4 gives angle 0 and base (6,0).
        double angle = Math.atan2(y0 - y1, x1 - x0);
        int baseX = x1 - (int)(s * Math.cos(angle));
        int baseY = y1 + (int)(s * Math.sin(angle));
        // Continuing the example, halfWidth = 4·tan30° ≈ 2.31. Then dx = 0 and dy = 2 after
        // truncation, which gives the head points (10,0), (6,-2) and (6,2).
        double halfWidth = s * Math.tan(a);
        int xs[] = new int[3];
        int ys[] = new int[3];
        xs[0] = x1;
        ys[0] = y1;
        int dx = (int)(halfWidth * Math.sin(angle));
        int dy = (int)(halfWidth * Math.cos(angle));
        xs[1] = baseX - dx;
        ys[1] = baseY - dy;
        xs[2] = baseX + dx;
        ys[2] = baseY + dy;
        if(filled)
            g.fillPolygon(xs, ys, xs.length);
        else
        {
            g.drawLine(xs[0], ys[0], xs[1], ys[1]);
            g.drawLine(xs[0], ys[0], xs[2], ys[2]);
        }
    }
}
