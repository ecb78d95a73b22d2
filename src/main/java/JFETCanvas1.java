/*
 * Draws a JFET test circuit into an off-screen image and copies that image to the canvas on each
 * paint. The constructor places ground and battery symbols at fixed pixel positions. Each paint
 * resizes the buffer if needed, clears the arrow strip and draws the arrow while it is shown. It
 * then redraws the circuit unless arrowRepaint is set, and prints the drain current. gToBuffer
 * exists only after the first paint, and setChannel draws through it.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

public class JFETCanvas1 extends Canvas
{
	public JFETCanvas1 ()
	{ 
		isNChannel = true;
		width = 0;
		height = 0;
		showArrow = false;
		arrowRepaint = false;
		ground1 = new GroundSymbol (3);
		ground1.setLocation (132, 27);
		ground2 = new GroundSymbol (3);
		ground2.setLocation (92, 109);
		ground3 = new GroundSymbol (3);
		ground3.setLocation (47, 139);
		battery1 = new BatterySymbol ("vertical", "down");
		battery1.setScale (3);
		battery1.setLocation (92,42);
		battery2 = new BatterySymbol ("vertical", "down");
		battery2.setScale (3);
		battery2.setLocation (47, 109);
		
	}
	
	/**
	 * Starting width and height at 0 makes the first paint create the buffer. Later calls make a
	 * new buffer only when the canvas size changes, so the drawing otherwise stays between paints.
	 */
	private void init ()
	{
		Dimension d = size ();
		
		if (width != d.width || height != d.height)
		{
			width = d.width;
			height = d.height;

			buffer = createImage (width, height);
			if (gToBuffer != null)
				gToBuffer.dispose ();
			gToBuffer = buffer.getGraphics ();
		}
	}
	
	/**
	 * Turns the arrow on and keeps its length in 2..60, for example 75 becomes 60. The limit of 60
	 * matches the strip that paint clears.
	 */
	public void setArrowSize (int a)
	{
		sizeOfArrow = a;
		showArrow = true;
		if (sizeOfArrow < 2)
			sizeOfArrow = 2;
		else
		{
			if (sizeOfArrow > 60)
				sizeOfArrow = 60;
		}
	}

	
	
	/**
	 * The shaft is centred on y 78. With size 20 the shaft spans y 68..88; for N-channel the head
	 * is {108,88},{112,92},{116,88}, pointing down. For P-channel it points up, with its tip at
	 * 64.
	 */
	private void drawArrow ()
	{
		if (isNChannel)
		{
			yValue1 [0] = 78+ sizeOfArrow/2;
			yValue1 [2] = 78+sizeOfArrow/2;
			yValue1 [3] = 78+sizeOfArrow/2;
			yValue1 [1] = 78+ sizeOfArrow/2+4;
	
			gToBuffer.setColor (new Color (0xFF00FF));
			gToBuffer.fillRect (110, 78 - sizeOfArrow/2, 4, sizeOfArrow);
			gToBuffer.fillPolygon (xValue1, yValue1, 4);
		}
		else
		{
			yValue2 [0] = 78 - sizeOfArrow/2;
			yValue2 [2] = 78 -sizeOfArrow/2;
			yValue2 [3] = 78 - sizeOfArrow/2;
			yValue2 [1] = 78 - sizeOfArrow/2-4;
	
			gToBuffer.setColor (new Color (0xFF00FF));
			gToBuffer.fillRect (110, 78 - sizeOfArrow/2, 4, sizeOfArrow);
			gToBuffer.fillPolygon (xValue1, yValue2, 4);
		}
		
	}
	
	public void eraseArrow ()
	{
		showArrow = false;
	}
	
	public void paint (Graphics g)
	{
		init ();
		// Clears a strip wide and tall enough for the largest arrow, 60, plus its 4 pixel head
		// on either side, so a shrinking arrow leaves no trace.
		gToBuffer.clearRect (108, 78-60/2-4, 8, 60+8);
		if (showArrow)
			drawArrow ();
		// While arrowRepaint is true only the arrow and the current text are refreshed over the
		// existing circuit.
		if (!arrowRepaint)
		{
			if (isNChannel)
				gToBuffer.setColor(Color.blue);
			else
				gToBuffer.setColor (Color.red);
			gToBuffer.fillRect (81, 68, 3, 20);
			gToBuffer.drawLine (84, 83, 91 ,83);
			gToBuffer.drawLine (91, 72, 84, 72);
			gToBuffer.setColor(Color.black);
			gToBuffer.drawLine (92,35, 92, 14);
			gToBuffer.drawLine (93, 14, 132, 14);
			gToBuffer.drawLine (132, 15, 132, 26);
			gToBuffer.drawLine (92, 42, 92, 72);
			gToBuffer.drawLine (92, 83, 92, 108);
		
			gToBuffer.drawLine (80, 77, 48, 77);
			gToBuffer.drawLine (47, 77,47, 102);
			gToBuffer.drawLine (47, 110, 47, 138);
			gToBuffer.setFont (new Font ("TimesRoman", Font.BOLD, 10));
			gToBuffer.drawString ("Vgs", 29, 101);
			gToBuffer.drawString ("Vds", 73, 34);
			gToBuffer.setFont (new Font ("Dialog", Font.BOLD, 11));
			gToBuffer.drawString ("D", 94, 72);
			gToBuffer.drawString ("S", 94, 93);
			gToBuffer.drawString ("G", 71, 89);
			ground1.draw (gToBuffer);
			ground2.draw (gToBuffer);
			ground3.draw (gToBuffer);
			battery1.draw (gToBuffer);
			battery2.draw (gToBuffer);
			
		}
		imprimirId ();
		
		// The finished buffer is copied in one step.
		g.drawImage (buffer, 0, 0, this);
	}
	
	/**
	 * Blanks the text area first, then prints JFET_Applet1.currentIds times 1000 as milliamps.
	 */
	public void imprimirId ()
	{
		Format format = new Format (4);
		gToBuffer.setColor (Color.white);
		gToBuffer.fillRect (60, 150, 100, 10);
		
		String valueToString = format.formE (1000*JFET_Applet1.currentIds);
		
		gToBuffer.setFont (new Font ("Dialog", Font.BOLD, 11));
		gToBuffer.setColor (Color.blue);
		gToBuffer.drawString ("Ids = "+ valueToString+" mA", 60, 160);
	}

	public void setArrowRepaint (boolean b)
	{
		arrowRepaint = b;
	}

	/**
	 * Calling paint straight away skips the default background clear. The buffer covers the drawn
	 * area anyway.
	 */
	public void update (Graphics g)
	{
		paint (g);
	}
	/**
	 * The old battery drawings are erased in white before being reversed. The reversed batteries
	 * appear on the next paint only while arrowRepaint is false.
	 */
	public void setChannel (boolean b)
	{
		isNChannel = b;
		battery1.erase (gToBuffer, Color.white);
		battery1.reverse ();
		battery2.erase (gToBuffer, Color.white);
		battery2.reverse ();
	}


	// Attributes
	private int [] xValue1 = {108, 112, 116, 108};
	private int []yValue1 ={0,0,0,0};
	private int []yValue2 ={0,0,0,0};
	private Image buffer;
	private Graphics gToBuffer;
	private int width, height, sizeOfArrow;
	private boolean showArrow, arrowRepaint, isNChannel;
	private GroundSymbol ground1, ground2, ground3;
	private BatterySymbol battery1, battery2, battery3;
	
}
