/*
 * Vertical axis drawn at screen x loc[0], running from y loc[1] to y loc[2]. The base class works
 * out each tick position and calls drawTick and drawLabel defined here. Relative placement scales
 * fractions of the canvas height or width, rounded to the nearest pixel.
 */
import java.awt.Canvas;
import java.awt.Graphics;

// Class Axis
public class AxisY extends Axis2{
  
  public void draw(Graphics g){
    super.draw(g);
    g.drawLine(loc[0], loc[1], loc[0], loc[2]);
  }
  
  public void setBeginEndRelative(double base0, double base1, Canvas canvas){
    refMode[1] = false;
    loc[1] = (int)(base0 * canvas.size().height + 0.5);
    refMode[2] = false;
    loc[2] = (int)(base1 * canvas.size().height + 0.5);
  }
 
  public void setLocRelative(double base0, Canvas canvas){    
    refMode[0] = false;
     loc[0] = (int)(base0 * canvas.size().width + 0.5);
  }

  // flags
  public void placeTickLeftside(boolean left){
    tickSide = left;
  }

  public void placeLabelLeftside(boolean left){
    // labelSide true means labels on the right, so the left flag is stored inverted.
    labelSide = !left;
  }


  protected void drawTick(Graphics g, int pos){
    g.drawLine(loc[0], pos, loc[0]+5, pos);
  }

  protected void drawLabel(Graphics g, int pos, String label){
    int x=0;
    if(!labelSide){
      // A "0" label is right-aligned using zeroWidth. Any other label uses labelWidth, which the
      // base class measures for this label just before the call.
      if(label.equals("0")) x = loc[0]-zeroWidth;
      else x = loc[0]-labelWidth;
    }
    else x = loc[0];
    // Shifting the baseline down by the font descent centres the text roughly on the tick.
    g.drawString(label, x, pos+labelDescent);
  }
}
