/*
 * Turns mouse presses on an UpDown control into listener start and stop calls, with the control's
 * height split at dyArrow into a top and a bottom arrow zone. A press inside a zone starts the
 * listener and sets that arrow's pressed flag. Dragging out of the pressed zone, or releasing,
 * stops it and clears the flag, and each change repaints the control.
 */
import java.awt.Color;
import java.awt.Event;

public class UpDown10 extends UpDown
{	
	public UpDown10()
	{
	  super(12,25,Color.black,Color.lightGray);		// Создание UpDown10 
	}
	
	public UpDown10(int w,int h,Color clArr,Color clBack)
	{
	  super(w,h,clArr,clBack);  		        // Создание UpDown
	}
	
    public boolean mouseDown(Event evt,int x,int y)
	{
  	  // A y equal to dyArrow counts as the top arrow, so the bottom zone begins just below it.
  	  if( (x>=0)&&(x<=width) && (y>=0)&&(y<=dyArrow) )
	  {
	    if( listener != null ) listener.start();
	    topPressed = true;
	    // Перерисовка UpDown
	    repaint(); 
	    return true;
	  }
	  if( (x>=0)&&(x<=width) && (dyArrow<y)&&(y<=height) )
	  {
	    if( listener != null ) listener.start();
        bottomPressed = true;
        repaint();
        return true;
	  }
	  return false;
    }
	
	public boolean mouseDrag(Event evt, int x, int y)
    {
      if ( (topPressed)&&((x<0)||(x>width)||(y<0)||(y>dyArrow)) )
      {
        if( listener != null ) listener.stop();
        topPressed=false;
        repaint();
        return true;
	  }
	  if ( (bottomPressed)&&((x<0)||(x>width)||(y<=dyArrow)||(y>height)) )
	  {
	    if( listener != null ) listener.stop();
	    bottomPressed=false;
	    repaint();
	    return true;
	  }
	  return false;
	}
	
	public boolean mouseUp(Event evt,int x,int y)
	{
	  // The listener is stopped on every release, even when no arrow was pressed.
	  if( listener != null ) listener.stop();
	  if( topPressed == true )
	  {
	    topPressed = false;
	    // Перерисовка UpDown
	    repaint();
	    return true;
	  }
	  if( bottomPressed == true )
	  {
	    bottomPressed = false;
	    // Перерисовка UpDown
	    repaint();
	    return true;
	  }
	  return false;
	}	
}
