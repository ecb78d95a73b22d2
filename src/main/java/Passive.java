import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

/** Two terminals passive device: R, C, L */
public abstract class Passive extends TwoTerm {
	private String	value;
	
	/** construct a passive device at (x,y) of width w and height h */
  protected Passive(int x, int y, int w, int h) {
  	setLocation(x, y);
  	setSize(w, h);
  }

  public void drawValue(Graphics g) {
  	if (value == null)
  		return;
	boolean  vertical = isVertical();
  	Point p = getLocation();
	Dimension d = getSize();
  	FontMetrics fm = g.getFontMetrics();

	// Vertical devices put the value at their right. Horizontal ones center it below the body.
	if (vertical) {
 	  	g.drawString(value,
		p.x + d.width + 1,
		 p.y + d.height/2 + fm.getAscent()/2);
		} else {
  		g.drawString(value,
  		p.x + (d.width-fm.stringWidth(value))/2,
		p.y + d.height/2 + fm.getHeight() + 1);
	}
  }
	
	/** set value string to s */
	public void setValue(String s) {
		value = s;
	}
}
