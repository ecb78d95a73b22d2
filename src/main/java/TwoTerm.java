/*
 * Abstract two-terminal symbol with one port at each end: on the left and right edge midpoints, or
 * on the top and bottom midpoints when vertical. prepare recomputes both ports from the current
 * location and size, so it runs whenever orientation changes through setVertical. setNameAt places
 * the label to the left of a vertical symbol or centered above a horizontal one.
 */
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

public abstract class TwoTerm extends Symbol
{
    private boolean vertical;

    protected TwoTerm()
    {
        vertical = false;
        // Two port slots: index 0 is the top or left end and index 1 the bottom or right end, as
        // prepare fills them.
        setPorts(new Point[2]);
    }

    public void setVertical(boolean vertical)
    {
        this.vertical = vertical;
        prepare();
    }

    public boolean isVertical()
    {
        return vertical;
    }

    public void drawValue(Graphics g)
    {
    }

    protected void prepare()
    {
        Point ports[] = getPorts();
        Point loc = getLocation();
        Dimension size = getSize();
        // Example: location (10,20) and size 30×40 give ports (25,20) and (25,60) when vertical,
        // or (10,40) and (40,40) when horizontal.
        if(vertical)
        {
            ports[0] = new Point(loc.x + size.width / 2, loc.y);
            ports[1] = new Point(loc.x + size.width / 2, loc.y + size.height);
        } else
        {
            ports[0] = new Point(loc.x, loc.y + size.height / 2);
            ports[1] = new Point(loc.x + size.width, loc.y + size.height / 2);
        }
        deleteNameAt();
    }

    public Point getTopOrLeft()
    {
        Point ports[] = getPorts();
        return ports[0];
    }

    public Point getBottomOrRight()
    {
        Point ports[] = getPorts();
        return ports[1];
    }

    protected void setNameAt(FontMetrics fm)
    {
        Point nameAt = new Point(0, 0);
        String s = getName();
        Point loc = getLocation();
        Dimension size = getSize();
        if(vertical)
        {
            // Vertical: the baseline is set so the text ascent is centered on the symbol's height,
            // and the text ends 2 pixels left of the symbol.
            nameAt.y = loc.y + (size.height + fm.getAscent()) / 2;
            nameAt.x = loc.x - fm.stringWidth(s) - 2;
        } else
        {
            // Horizontal: the text is centered using its width plus one space, and its baseline is
            // raised by the descent so descenders end at the top edge.
            nameAt.x = loc.x + (size.width - fm.stringWidth(s + " ")) / 2;
            nameAt.y = loc.y - fm.getDescent();
        }
        setNameAt(nameAt);
    }

    /**
     * Called from the Symbol constructor; one node and one wire slot per terminal.
     */
    protected void initNodes()
    {
        setNodes(new Node[2]);
    }

    protected void initWires()
    {
        setWires(new Wire[2]);
    }
}
