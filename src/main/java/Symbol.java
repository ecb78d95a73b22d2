/*
 * Abstract base for circuit symbols that keeps a node array, a wire array, a location and a size.
 * The constructor calls the subclass hooks initNodes and initWires before loc and size are
 * created, so those hooks must not read location or size. setLocation2 and setSize2 change the
 * geometry and then call prepare so that subclasses can rebuild derived points; setLocation and
 * setSize only store the values.
 */
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

public abstract class Symbol extends CktElement
{
    private Node[] node;
    private Wire[] wire;
    private Point loc;
    private Dimension size;

    protected Symbol()
    {
        initNodes();
        initWires();
        loc = new Point(0, 0);
        size = new Dimension(0, 0);
    }

    public Rectangle getBounds()
    {
        // Returns a new Rectangle built from the current values, so changes to it do not move the
        // symbol; null is returned only if loc or size is missing.
        if(loc != null && size != null)
            return new Rectangle(loc.x, loc.y, size.width, size.height);
        else
            return null;
    }

    public void setNodes(Node nodes[])
    {
        node = nodes;
    }

    public void setNode(int i, Node n)
    {
        // An index at or past the array length is ignored instead of stored, and nothing is stored
        // while no node array has been set.
        if(node != null && i < node.length)
            node[i] = n;
    }

    public void setWires(Wire wires[])
    {
        wire = wires;
    }

    public void setSize(int width, int height)
    {
        size.width = width;
        size.height = height;
    }

    public void setSize2(int width, int height)
    {
        size.width = width;
        size.height = height;
        prepare();
    }

    public Dimension getSize()
    {
        return size;
    }

    protected void setLocation(int x, int y)
    {
        loc.x = x;
        loc.y = y;
    }

    public void setLocation2(int x, int y)
    {
        setLocation(x, y);
        prepare();
    }

    public Point getLocation()
    {
        return loc;
    }

    protected abstract void initNodes();

    protected abstract void initWires();

    protected abstract void prepare();
}
