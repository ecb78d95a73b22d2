import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/**
	Common base for all the drawing done
*/
abstract class CommonCanvas extends Canvas {

	protected double yConv;

	// representation parameters
	protected Image imgOff, imgStatic;
	protected Graphics gOff;
	protected int width, height;

	// model internal parameters: the full information to draw
	protected Parametros param;
	protected Coor coor;

	// the 0 point for vertical axis (e.g. potential) and others
	protected int y0;

	// limits on the vertical axis (graphics)
	protected int ymin, ymax;

	// title positioning parameters
	protected int xTitle, yTitle, xT, yT, yT2, yT3, yT4;

	/**
	 * Coordinates are shared through param, so all canvases align horizontally.
	 */
	protected CommonCanvas(Parametros param) {
		this.param = param;
		coor = param.getCoor();
	}

	// /////// Abstract interface /////////////////////////////////

	/* contains the graph core to be implemented
		by dinamically altered graph categories */
	abstract protected void draw(Graphics g);

	// draw tthe "static background"
	abstract protected void drawBackground();

	/* the title to be implemented
		by dinamically altered graph categories */
	protected String getTitle() {
		// Subclasses return their title; writeTitle draws whatever this returns.
		return null;
	}

	/**
	 write the title string
	*/
	protected void writeTitle(Graphics g) {
		String title = getTitle();

		// the x coor in wich to display the title
		xTitle = coor.xSR + 35;
		xT = xTitle + 5;

		FontMetrics fm = g.getFontMetrics();
		// for succesive moves
		int h = fm.getHeight();
		// set small font
		g.setFont(new Font("Times New Roman", Font.BOLD | Font.ITALIC, 12));

		fm = g.getFontMetrics();
		yTitle = fm.getHeight();
		yT = yTitle + h;
		yT2 = yT + h;
		yT3 = yT2 + h;
		yT4 = yT3 + h;

		g.setColor(Color.pink);
		g.drawString(title, xTitle, yTitle);
	}

	///////////////////////////////////////////////////////////////

	public void update(Graphics g) {
		// Skips the default clear to avoid flicker; every paint redraws the whole off-screen
		// image.
		paint(g);
	}

	/**
	 * Order matters: buffers are resized first, then background, then the dynamic plot, then the
	 * blit.
	 */
	public void paint(Graphics g) {
		initImg();
		drawBackground();
		draw(gOff);
		g.drawImage(imgOff, 0, 0, null);
	}


	/**
	* sets the vertical scale so that maxE maps to h pixels
	*/
	public void setConv(double maxE, int h) {
		// maxE of zero gives an infinite scale; callers with zero slope set yConv directly
		// instead.
		yConv = h/maxE;
	}

	/**
		draw aux xAxis line
	*/
	protected void drawXAxis(Graphics g) {
		// the x axis
		g.setColor( Color.gray );

		g.drawLine(coor.xS, y0, coor.xSR+10, y0);

		Plot.drawArrowRight(coor.xSR+10, y0, 3, g);

		// The ideal region
		g.drawRect(0, 0, width-1, height-1);
	}

	/**
		Inits graph misc stuff, if window size has changed
	*/
	protected void initImg() {
	 	Dimension dimension = getSize();
    	if (dimension.width != width ||
				dimension.height != height) {

    	    width = dimension.width;
    	    height = dimension.height;

   			ymin = height/10;
            ymax = height*9/10;
			// Subclasses that set y0 in their constructor keep it; otherwise the axis is
			// vertically centred.
			if(y0==0)
	   			y0 = height/2;

            // (re)creates the buffers
            imgOff = createImage(width, height);
            // Buffers are rebuilt only when the size changes, so static content is redrawn only
            // then or on request.
            if (gOff != null) gOff.dispose();
            gOff = imgOff.getGraphics();
			imgStatic = createImage(width, height);

            // (re)draws the static background
            drawStaticImg();
        }
	}

	/**
		draws one static element onto the imgStatic
	*/
	void drawStaticImg() {
		Graphics g = imgStatic.getGraphics();
		g.setColor( Color.white );
        g.fillRect( 0, 0, width, height );

        // x = 0 line
        g.setColor( Color.gray );
		// The dashed line marks x = 0 at coor.xS.
		Plot.drawVDashedLine(coor.xS, 0, height, g, 2);

        // vertical axis arrow
		Plot.drawArrowUp(coor.xS, 3, 3, g);

        drawXAxis( g );

        writeTitle( g );

		writeStaticParams( g );

		// This graphics object is created here, so it is disposed here.
		g.dispose();
	}

	protected void writeStaticParams(Graphics g) {
	}
}
