import java.awt.Canvas;
import java.awt.Graphics;

/** 
* Draw a y axis.<br>
*/
public class AxisY extends Axis2 { 
    
  public void draw(Graphics g) {
    super.draw(g);
    g.drawLine(loc[0],loc[1],loc[0],loc[2]);     
  }
    
  public void setBeginEndRelative(double b, double e, Canvas c) {
    refMode[1]=false;
    loc[1]=(int)(b*c.getSize().height+0.5);
    refMode[2]=false;
    loc[2]=(int) (e*c.getSize().height+0.5);
  }

  public void setLocRelative(double l, Canvas c) {
    refMode[0]=false;
    loc[0]=(int) (l*c.getSize().width+0.5);
  }

  /** Set the tick side flag; <tt>true</tt> (the default) stands for
  * the lefthand side of the axis line.
  */
  public void placeTickLeftside(boolean left){
    tickSide=left;
  }

  /** Set the label side flag. When <tt>false</tt> (the default) the label
  * is drawn on the lefthand side of the axis line, else on the opposite side.
  */
  public void placeLabelLeftside(boolean left){
    labelSide=left;
  }

  protected void drawTick(Graphics g, int pos){
    // The tick extends 5 pixels to the right of the line.
    g.drawLine(loc[0],pos, loc[0]+5,pos); 
  }
  
  protected void drawLabel(Graphics g, int pos, String label) {
      int x=0;
      if (!labelSide) {
// try to right justify label (0 a little bit beyond the left hand side of string "0")
        if (label.equals("0")) {
          // A lone "0" is shifted by one digit width instead of by the measured label width.
          x=loc[0]-zeroWidth;
        }
        else {
          x=loc[0]-labelWidth-4;
        }
      }
      else x=loc[0]+7;
      // The descent offset centres the text baseline near the tick.
      g.drawString( label, x, pos+labelDescent+2 ); 
  }
}
