import java.awt.Canvas;
import java.awt.Graphics;

// Class Axis
public class AxisX extends Axis2{
  
  protected AxisX(){
    labelSide = false;  // compatible with java pixel coordinates
    tickSide = true;  // tick above
  }
  
  public void draw(Graphics g){
    super.draw(g);
    g.drawLine(loc[1], loc[0], loc[2], loc[0]);
  }

  public void setBeginEndRelative(double base0, double base1, Canvas canvas){
    refMode[1] = false;
    // Fractions of the canvas width, rounded; 0.25 of width 400 gives pixel 100.
    loc[1] = (int)(base0 * canvas.size().width + 0.5);
    refMode[2] = false;
    loc[2] = (int)(base1 * canvas.size().width + 0.5);
  }
  
  public void setLocRelative(double base0, Canvas canvas){    
    refMode[0] = false;
    // Fraction of the canvas height, because an x axis is placed vertically.
    loc[0] = (int)(base0 * canvas.size().height + 0.5);
  }
  
  public void placeTickUpside(boolean upside){
    tickSide = upside;
  }

  public void placeLabelUpside(boolean upside){
    labelSide = upside;
  }

  protected void drawTick(Graphics g, int pos){
    // Ticks point 5 pixels upward, toward smaller screen y, or downward when tickSide is false.
    g.drawLine(pos, loc[0], pos, tickSide ? loc[0]-5 : loc[0]+5);
  }

  protected void drawLabel(Graphics g, int pos, String label){
    // Centred on the tick using the width measured for this label, 10 pixels below the axis line.
    g.drawString(label, pos-labelWidth/2, loc[0]+10);
  }

  
  
}
