/*
 * A circuit element with two port slots, a vertical flag and two-ended element and port tables;
 * draw and setNameAt are empty, so it paints nothing and places no label.
 */
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

public class Wire extends CktElement
{
    private boolean vertical;
    private Node node;
    private CktElement elem[][];
    private int elemPort[][];

    public Wire()
    {
        // Only the outer dimension, one per wire end, is allocated here; the inner arrays start
        // out null.
        elem = new CktElement[2][];
        elemPort = new int[2][];
        setPorts(new Point[2]);
    }

    public void setVertical(boolean vertical)
    {
        this.vertical = vertical;
    }

    public void draw(Graphics g)
    {
    }

    protected void setNameAt(FontMetrics fm)
    {
    }
}
