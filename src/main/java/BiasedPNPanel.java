/*
 * Draws a biased PN junction into an offscreen image and copies it to the screen, with a battery
 * control setting the bias voltage. A background thread wakes every 50 ms. While the battery is
 * being changed, it recomputes the values and repaints. Otherwise it restarts the Current
 * animation if that has stopped. Physics and screen coordinates live in static PhysicalValue and
 * ScreenValue fields shared by every drawing class, so init or newBias must run after Na, Nd or
 * the bias change, before paint reads them.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

/**
 * Main panel
 * - draws the background and the moving carriers
 */
class BiasedPNPanel extends Panel implements Runnable, ImageDrawable {
    private Sample sample; 
    private Band band; 
    private CarrierDensity density; 
    private Battery bias;
    private int xBias = 10, yBias = 5;
    private Current current;
    private Thread runner;
    private boolean initialize = true;
    /**
     * f formats the bias label in writeBias; f3 is handed to the parameter overlay.
     */
    private Format f, f3;
    CurveOfQ curveOfQ = new CurveOfQ(1E21, 1E21,
				     1.5E22, 1.5E22,
				     0.5E+22, 0.5E+22,
				     20, 210, 200, 80);
    CurveOfEx curveOfEx= new CurveOfEx(1E21, 1E21,
				       1.5E22, 1.5E22,
				       0.5E+22, 0.5E+22,
				       20, 210, 200, 50);

    private Image image;
    private Graphics gImg; 
    private Dimension dim;
    private double biasV;

    public BiasedPNPanel() {
	setLayout(null);
	bias = new Battery(0.75, 2.0);
	bias.hide();
	add(bias);
	// init reads the battery voltage, so it must run after bias is created and before the drawing
	// objects are built.
	init();
	sample = new Sample();
	band = new Band();
	density = new CarrierDensity();
	current = new Current(this); 
	f = new Format(2);
	f3 = new Format(3);
    }

    public void init() {
	ScreenValue.conversionFactor();
	PhysicalValue.calculate(bias.getVolt());
	ScreenValue.convert();
    }
    
    public void addNotify() {
	super.addNotify();
	bias.move(xBias, yBias);
	bias.show();
	if (current == null) {
	    current = new Current(this);
	}
    }

    public void update(Graphics g) {
	// Overriding update skips the default clear of the panel, and stopping the animation keeps it
	// from drawing during the repaint; draw restarts it.
	if (current != null && !current.isStopped()) {
	    current.stop();
	}
	paint(g);
    }

    public synchronized void paint(Graphics g) {
	// The offscreen image is built only on the first paint, at the size the panel had then; dim is
	// kept, so later resizes do not change the image.
	if (initialize) {
	    if (dim == null) { dim = size(); }
	    if (gImg != null) {
		gImg.dispose();
	    }
	    image = createImage(dim.width, dim.height);
	    gImg  = image.getGraphics();// image is global and gImg is used
	    initialize = false;
	}

	biasV = bias.getVolt();
	draw(gImg);
	drawWire(gImg);
	if (Property.showParam) Parameter.display(gImg, f3);
	if (Property.showHelp)  Parameter.helper(gImg, biasV);
       	if( Property.showParam ) {
	    curveOfEx.set_isShowingP(true);
	    curveOfQ.set_isShowingP(true);
	}
	else {
	    curveOfEx.set_isShowingP(false);
	    curveOfQ.set_isShowingP(false);
	}
	

 	gImg.setColor( Color.black );
 	gImg.setFont(new Font("TimesRoman",Font.BOLD,10));
 	gImg.drawString( "Unión PN", 370, 40 );
 	gImg.drawString( "Carga espacial", 370, 373);
 	gImg.drawString( "Campo eléctrico", 370, 455);

	curveOfQ.setX_n( PhysicalValue.xn );
	curveOfQ.setX_p( PhysicalValue.xp );
	curveOfQ.set_xMid( 210 );
	curveOfQ.setY( 370 );
	curveOfQ.setWidthOfdn( ScreenValue.xp  );
	curveOfQ.setWidthOfdp( ScreenValue.xn  );
	curveOfQ.setNA( PhysicalValue.Na );
	curveOfQ.setND( PhysicalValue.Nd );
	curveOfQ.draw(gImg);

	// Densities are scaled by 1E6, turning the per-cm3 values into per-m3 for the field curve.
	curveOfEx.setNA(PhysicalValue.Na *1E6 );
	curveOfEx.setND(PhysicalValue.Nd *1E6 );
	curveOfEx.setWidthOfdn(ScreenValue.xp );
	curveOfEx.setWidthOfdp(ScreenValue.xn );
	curveOfEx.setVbi( PhysicalValue.V0 - bias.getVolt() );
	// Subtracting -2 gives V0 + 2.
	curveOfEx.setV0( PhysicalValue.V0 -(-2) );
	curveOfEx.set_xMid( 210 );
	curveOfEx.setY( 430 );
	curveOfEx.draw(gImg);

	// The bias label is drawn straight onto g after the copy, so it sits on top and is never
	// stored in the image.
	g.drawImage(image, 0, 0, this);
	writeBias(g);
    }

    private void writeBias(Graphics g) {
	g.setColor(Color.magenta);
	int x = xBias + bias.getWidth() + 5;
	// Places the label a third of the way down the gap between sample and band: 30 + 30 + 85/3 =
	// 88.
	int y = Plot.yH + Plot.dySample + Plot.dyStoB/3;
	String str = f.formE(biasV)+" V";
	g.drawString(str, x, y);
    }

    public synchronized void draw(Graphics g) {
	if (dim == null) { dim = size(); }
	g.setColor(Color.white);
	g.fillRect(0, 0, dim.width, dim.height);
	sample.draw(g);
	// Restarts the animation that update stopped before painting.
	current.start();

	density.draw(g);
	band.biasV = biasV;     /* biasV: double */
	band.draw(g);

	/* Draw the dashed line */
	if (Property.showHelp) Parameter.horiDashedLine(g);

	if (Control.current[2].getState() && Property.showHelp) {
	    Parameter.helper(g, bias.getVolt());
	}
    }

    private void drawWire(Graphics g) {
	g.setColor(Color.black);
	int y = Plot.yH + Plot.dySample/2;
	int x = Plot.xR + (dim.width - Plot.xR)*2/3;
	g.drawLine(Plot.xR, y, x, y);
	/* Ground symbol */
	y += Plot.dySample;
	g.drawLine(x, y-Plot.dySample, x, y);

	g.drawLine(x-10, y, x+10, y);  y += 3;
	g.drawLine(x-7, y, x+7, y);  y += 3;
	g.drawLine(x-3, y, x+3, y);
	// Second wire joins the battery's right edge to the sample's left edge at the same height.
	x = xBias + bias.getWidth();
	y = Plot.yH + Plot.dySample/2;
	g.drawLine(x, y, Plot.xL, y);
    }

    public Image getImage() {
	// Makes an image if paint has not yet done so; the first paint replaces it with its own.
	if (image == null) {
	    image = createImage(size().width, size().height);
	}
	return image;
    }
    
    public void start() {
	if (current == null) {
	    current = new Current(this);
	}
	if (runner == null) {
	    runner = new Thread(this);
	    // Priority 4 is below Thread.NORM_PRIORITY (5), keeping the AWT event thread ahead of the
	    // polling loop.
	    runner.setPriority(4);
	    runner.start();
	}
    }

    public void stop() {
	if (runner != null) {
	    // Interrupting wakes the sleeping run loop, which returns; nulling runner lets start
	    // create a fresh thread.
	    runner.interrupt();
	    runner = null;
	}
	if (!current.isStopped()) {
	    current.stop();
	}
    }

    public void run() {
	while(true) {
	    try { Thread.sleep(50); }
	    catch(InterruptedException ie) { return; }
	    // While the battery is in use, values are recomputed and repainted each tick, so the
	    // picture tracks the control.
	    if (bias.inAction) {
		newBias();
		repaint();
	    }
	    else if (current.isStopped()) {
		current.start();
	    }
	}
    }

    /*** Reset the bias and restart the current ***/
    public void reset() {
	bias.reset();
	newBias();
	repaint();
	current.start();
    }

    private synchronized void newBias() {
	// The current must stop before the values it animates change underneath it. Holding the
	// panel's lock keeps paint and draw from reading the values halfway through.
	if (!current.isStopped()) {
	    current.stop();
	}
	// Same order as init: physical values first, then conversion to screen values.
	PhysicalValue.calculate(bias.getVolt());
	ScreenValue.convert();
    }
}
