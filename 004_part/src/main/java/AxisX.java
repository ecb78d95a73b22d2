import java.awt.Canvas;
import java.awt.Graphics;

/** 
* Draw a x axis. 
*/
public class AxisX extends Axis2 { 
  
  protected AxisX(){
    super();
    labelSide=false;
    tickSide=true;
  }
  
  public void draw(Graphics g) { 
    super.draw(g);
    g.drawLine(loc[1],loc[0],loc[2],loc[0]);
  }
  
  public void setBeginEndRelative(double b, double e, Canvas c) {
    refMode[1]=false;
    // Adding 0.5 before the cast rounds to the nearest pixel: 0.25 of 401 gives 100.25, which
    // becomes 100.
    loc[1]=(int)(b*c.getSize().width+0.5);
    refMode[2]=false;
    loc[2]=(int) (e*c.getSize().width+0.5);
  }

  public void setLocRelative(double l, Canvas c) {
    refMode[0]=false;
    loc[0]=(int) (l*c.getSize().height+0.5);
  }

  /** Set the tick side flag; <tt>true</tt> stands for upside,
  * <tt>false</tt> for underside.
  */
  public void placeTickUpside(boolean up) {
    tickSide=up;
  }

  /** Set the label side flag; <tt>true</tt> stands for upside,
  * <tt>false</tt> for underside.
  */
  public void placeLabelUpside(boolean up) {
    labelSide=up;
  }

  protected void drawTick(Graphics g, int pos){
    // The tick rises 5 pixels above the line, since y grows downward.
    g.drawLine(pos, loc[0], pos, loc[0]-5); 
  }
  
  protected void drawLabel(Graphics g, int pos, String label){
    // The label is centred on the tick, using the first label's measured width, 10 pixels below
    // the line.
    g.drawString( label, pos-labelWidth/2, (loc[0]+10) );
  }
}
