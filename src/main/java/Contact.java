import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/** A custom Class for drawing contacts */
public class Contact {
    
    Point p, contactP;
    int width, height;
    boolean isHorizon;
    boolean isLeft_Up;
    char orientation;
    Color color; 

    /** Construct a contact.
     * @param int x, y  upper-left corner of rectangle housing the contact circuit symbol.
     * @param char dir for orientation  'N': north  'S': South 'W': west 'E': East;
     */
    public Contact(int x, int y, int w, int h, char dir, Color fg) {
        width = w; 
        height = h; 
        orientation = dir;
        // For 'N' and 'W', the rectangle is moved so that (x, y) becomes its lower or right edge.
        // Any other character leaves p and contactP null.
        switch ( dir ) {
        case 'E':
                isHorizon = false;
                isLeft_Up = false;
                p = new Point( x, y );
                // The contact point is one pixel outside the rectangle, at its rounded mid-height:
                // h = 7 gives 4.
                contactP = new Point( p.x+w+1, p.y+(int)(h/2.0+0.5) );
                break;
            case 'N':
                isHorizon = true;
                isLeft_Up = true;
                p = new Point( x, y-h );
                // The contact point is one pixel above the original y, at the rounded mid-width.
                contactP = new Point( p.x+(int)(w/2.0+0.5), y-1 );
                break;
            case 'S':
                isHorizon = true;
                isLeft_Up = false;
                p = new Point( x, y );
                contactP = new Point( p.x+(int)(w/2.0+0.5), p.y+h+1 );
                break;
            case 'W':
                isHorizon = false;
                isLeft_Up = true;
                p = new Point( x-w, y );
                // The contact point is one pixel left of the rectangle, at the rounded mid-height.
                contactP = new Point( p.x-1, p.y+(int)(h/2.0+0.5) );
                break;
            default:
                break;
        }
        color = fg;
    }  // end of the constructor


    /** Draw contact */
    public void draw(Graphics g) {
        g.setColor( color );
	g.fillRect( p.x, p.y, width, height );
    } 


    /** Return upper-left corner point of rectangle housing the contact circuit symbol */
    public Point getInitPosition() { return p; }


    /** Return the point where this contact iniitially contacts the potential transistor */
    public Point getContactPoint() { return contactP; }


    /** Return true if contact is for Horizontal; false for Vertical */
    public boolean isHorizon() { return isHorizon; }


   /** Return true if contact is left or up; false if right or down */
    public boolean isLeft_Up() { return isLeft_Up; }


   /** Return orientation: 'N'orth  'S'outh 'W'est 'E'ast */
    public char getOrientation() { return orientation; }


    /** Return width of the contact */
    public int getWidth() { return width; }   


    /** Return height of the contact */
    public int getHeight() { return height; }   

} // end of class Contact
