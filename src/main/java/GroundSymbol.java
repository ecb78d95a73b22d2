import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

public class GroundSymbol extends Symbol {
  private Point loc;
  private int leadLength;
  private int bar;
  private int gap;
  
  /** construct a ground symbol at location "p" of length "length" long lead.
   *  @param p the coordinate of the contact for the ground.
   *  @param length the length of the stub wire.
   */
  public GroundSymbol(Point p, int length) {
  	loc = p;
  	leadLength = length;
  	prepare();
  }

  /** a ground symbol of that scale, to be placed with setLocation */
  public GroundSymbol(int scale) {
  	this(new Point(0, 0), 2*scale);
  }

  /** moves the symbol; (x, y) is the top of the lead */
  public void setLocation(int x, int y) {
  	loc = new Point(x, y);
  	prepare();
  }

  public void draw(Graphics g) {
  	int y2;
  	// y2 advances by gap per bar while the bar half-width halves: bar, bar/2, bar/4.
  	g.drawLine(loc.x,loc.y, loc.x,(y2=loc.y + leadLength));
  	g.drawLine(loc.x-bar,y2, loc.x+bar,y2);
  	g.drawLine(loc.x-bar/2,(y2+=gap), loc.x+bar/2,y2);
  	g.drawLine(loc.x-bar/4,(y2+=gap), loc.x+bar/4,y2);
  }
  
  /** no terminal */
  protected void initNodes() {}

  protected void initWires() {}

  protected void prepare() {
  	// half the width of the widest bar.
	bar = leadLength/2;
	// The gap is at least 2 pixels, so short leads still show separate bars.
	gap = Math.max(bar/3, 2);
	// The bounds span the widest bar and the lead plus two gaps.
	super.setLocation(loc.x - bar, loc.y);
	setSize(bar*2, leadLength + 2*gap + 1);
  }
 
  protected void setNameAt(FontMetrics fm) {}
	
}
