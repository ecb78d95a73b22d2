/*
 * Draws a bipolar transistor symbol as three lines (a base bar, a collector lead and an arrowed
 * emitter lead) inside the box inherited from TransistorSymbol, and exposes three connection
 * ports. prepare computes every endpoint from the location, size, orientation letter, top-left
 * emitter flag and npn, then rebuilds the port points. The constructor, setNPN and setBase call
 * prepare after changing state, and draw only reads the computed points. Each instance takes the
 * next number from a static counter for its name Q1, Q2 and so on.
 */
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

public class BJTSymbol extends TransistorSymbol
{

    /**
     * The collector lead runs from pC on the base bar to pC2 at the box edge; the emitter's two
     * ends swap between npn and pnp.
     */
    private Point pC;  //ports point
    private Point pC2;
    private Point pE;
    private Point pE2;
    private Point pB;
    private Point pB2;
    private boolean npn;
    private int arrowLength;
    /**
     * Shared by all instances and incremented on each construction to give distinct ids.
     */
    private static int total = 0;
    private int id;

    public BJTSymbol(int centX, int centY, int sideLen, int orient)
    {
        super(centX, centY, sideLen, orient);

        // Three ports in the order base, emitter, collector, filled by prepare.
        setPorts(new Point[3]);
	pC = new Point(0,0);
	pC2 = new Point(0,0);
	pE = new Point(0,0);
	pE2 = new Point(0,0);
	pB = new Point(0,0);
	pB2 = new Point(0,0);
	npn = true;
	// prepare overwrites this with half the box's width or height.
	arrowLength = 3;
        prepare();
        total++;
        id=total;
        setName("Q"+id);
    }

    public void draw(Graphics g)
    {
        g.drawLine(pB.x, pB.y, pB2.x, pB2.y);   //Base
        g.drawLine(pC.x, pC.y, pC2.x, pC2.y);   //Collector
        // The argument order sets the arrow direction: npn puts pE on the base bar and pnp puts it
        // at the box edge, so the two types point opposite ways.
        drawArrow(g, pE.x, pE.y, pE2.x, pE2.y, arrowLength); //Emitter
    }

    public void setNPN(boolean npn) //true: NPN, otherwise PNP
    {
	this.npn = npn;

	prepare();
    }

    public Point getBase()
    {
        Point[] ports = getPorts();
	return  ports[0];
    }

    public void setBase(Point base) //base location
    {
        Point[] ports = getPorts();

	Point loc = getLocation();
	// Moves the box by the same shift as the base port. prepare then rebuilds all ports from the
	// new location, replacing ports[0] with the recomputed bar midpoint.
	int diffx = loc.x - ports[0].x;
	int diffy = loc.y - ports[0].y;
	ports[0] = base;
	setLocation( base.x + diffx, base.y + diffy);

	prepare();
    }

    public Point getEmitter()
    {
        Point[] ports = getPorts();
        return ports[1];
    }

    public Point getCollector()
    {
        Point[] ports = getPorts();
	return ports[2];
    }

    protected void setNameAt(FontMetrics metr)
    {
	String name = getName();
        Point  nameAt = new Point(0,0);
        Point  pt = getLocation();
        Dimension dim = getSize();
        char orient = getOrient();

        // Symbols facing east or west get the name centred above the box, clear of the descent;
        // other orientations get it left of the box, centred on its height.
        if (orient=='E' || orient=='e' || orient=='W' || orient=='w')
        {
            nameAt.x = pt.x + (dim.width-metr.stringWidth(name))/2;
            nameAt.y = pt.y - metr.getDescent() - 2;
        }
        else
        {
            nameAt.x = pt.x - metr.stringWidth(name) - 3;
            nameAt.y = pt.y + (dim.height + metr.getAscent())/2;
        }

	setNameAt(nameAt);
    }


    protected void initWires()
    {
	setWires(new Wire[3]);
    }


    protected void initNodes()
    {
	setNodes(new Node[3]);
    }

    protected void prepare()
    {
        Point[] ports = getPorts();
        Point loc = getLocation();
        Dimension size = getSize();
        char orient = getOrient();
        boolean topLeft= getTopLeftES();
        // The collector and emitter leads meet the bar one third of its length in from its ends.
        int den = 3;  //denominator 3

        // This first pass sets the bar and the lead coordinates along the facing direction; the
        // pass below sets the coordinates along the bar.
        switch (orient)
        {
            case 'E': // east
            case 'e':
                // For 'E' with loc (10,20), size 30x30, npn and topLeft: bar (10,20)-(10,50),
                // emitter (10,30)-(40,20), collector (10,40)-(40,50), arrowLength 15. Ports become
                // base (10,35), emitter (40,20) and collector (40,50).
                arrowLength = size.width/2;
                pB.x = loc.x;
                pB.y = loc.y;
                pB2.x = loc.x;
                pB2.y = loc.y + size.height;
                pC.x = loc.x;
                pC2.x = loc.x + size.width;
                if (npn)
                {
                    pE.x        = loc.x;
                    pE2.x = loc.x + size.width;
                }
                else
                {
                    pE2.x = loc.x;
                    pE.x        = loc.x + size.width;
                }
                break;
            case 'W': //west symbol
            case 'w':
                arrowLength = size.width/2;
                pB.x = loc.x + size.width;
                pB.y = loc.y;
                pB2.x = pB.x;
                pB2.y = pB.y + size.height;
                pC.x = pB.x;
                pC2.x = loc.x;
                if (npn)
                {
                    pE.x        = pB.x;
                    pE2.x = pB.x - size.width;
                }
                else
                {
                    pE2.x = pB.x;
                    pE.x        = pB.x - size.width;
                }
                break;
            case 'S': //south
            case 's':
                arrowLength = size.height/2;
                pB.x = loc.x;
                pB.y = loc.y;
                pB2.x = loc.x + size.width;
                pB2.y = pB.y;
                pC.y = pB.y;
                pC2.y = loc.y + size.height;
                if (npn)
                {
                    pE.y = pB.y;
                    pE2.y = loc.y + size.height;
                }
                else
                {
                    pE2.y = pB.y;
                    pE.y = loc.y + size.height;
                }
                break;
            // Any letter other than E, W or S in either case is treated as north: the bar lies on
            // the lower edge and the leads go up.
            default: //orient == 'N', 'n', or others
                arrowLength = size.height/2;
                pB.x = loc.x;
                pB.y = loc.y + size.height;
                pB2.x = pB.x + size.width;
                pB2.y = pB.y;
                pC2.y = pB.y - size.height;
                pC.y = pB.y;
                if (npn)
                {
                    pE.y = pB.y;
                    pE2.y = pB.y - size.height;
                }
                else
                {
                    pE2.y = pB.y;
                    pE.y = pB.y - size.height;
                }
        }

        if (orient=='E' || orient=='e' || orient=='W' || orient=='w')
        {
            // topLeft puts the emitter on the upper third of the bar and the collector on the
            // lower; otherwise they swap.
            if (topLeft)  //places emitter
            {
                if (npn)
                {
                    pE.y = pB.y + size.height/den;
                    pE2.y = pB.y;
                }
                else
                {
                    pE2.y = loc.y + size.height/den;
                    pE.y = pB.y;
                }
                pC.y = pB2.y - size.height/den; //collector
                pC2.y = pB2.y;
            }
            else
            {
                pC.y = pB.y + size.height/den;  //collector
                pC2.y = pB.y;
                if (npn)
                {
                    pE.y = pB2.y - size.height/den; //emitter
                    pE2.y = pB2.y;
                }
                else
                {
                    pE2.y = pB2.y - size.height/den; //emitter
                    pE.y = pB2.y;
                }
            }
        }
        else
        {
            // Same placement along a horizontal bar, where topLeft puts the emitter on the left.
            if (topLeft)  //places emitter
            {
                if (npn)
                {
                    pE.x = pB.x + size.width/den; //emitter
                    pE2.x = pB.x;
                }
                else
                {
                    pE2.x = pB.x + size.width/den; //emitter
                    pE.x = pB.x;
                }
                pC.x = pB2.x - size.width/den;   //collector
                pC2.x = pB2.x;
            }
            else
            {
                pC.x = pB.x + size.width/den; //collector
                pC2.x = pB.x;
                if (npn)
                {
                    pE.x = pB2.x - size.width/den; //emitter
                    pE2.x = pB2.x;
                }
                else
                {
                    pE2.x = pB2.x - size.width/den; //emitter
                    pE.x = pB2.x;
                }
            }
        }

        // Ports are fresh Point objects at the outer lead ends (pE2 for npn, pE for pnp), so
        // Points returned earlier by the getters are not updated.
        ports[0] = new Point((pB.x + pB2.x)/2, (pB.y + pB2.y)/2); //midpoint of base line
        ports[2] = new Point(pC2);
        if (npn)
            ports[1] = new Point(pE2);
        else
            ports[1] = new Point(pE);
    }
}
