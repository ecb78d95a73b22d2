/*
 * Lays out and draws a one-transistor schematic: Vcc feeds Rc into an NPN collector, Rb feeds the
 * base from an input switch, and the emitter goes to ground. init runs once in the constructor and
 * sizes everything from the image dimensions. drawFixed paints the static parts into the image's
 * own Graphics, while draw, drawSwitchWire and drawElapsedTime paint onto whatever Graphics they
 * are given. Component values, input levels, elapsed time and the switch position are read from
 * static fields of Formula each time they are drawn.
 */
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

public class RTLCircuit {

	private Image img;
	private Graphics gImg;

	// bounding boxes
	private Rectangle inputArea;

	// graphics and formulas
	private Point pHi, pLo;
	private Point port;
	private Point pD0;
	private Point pD1;
	private ResistorSymbol Rb, Rc;
	private BJTSymbol bjt;
	private GroundSymbol gnd;
	private BiasSymbol Vcc;

	// geometrics
	private int width;
	private int height;
	/**
	 * ih is the height of an input box, iw is its width, and ir is the radius of the colored
	 * selector dot.
	 */
	private int ih;
	private int iw;
	private int ir;

	// Formatters and captions
	private Format f2, f3;

	// Elapsed time extents
	private int xet0;
	private int xet;
	private int yet;

	public RTLCircuit(Image im) {
		img = im;
		init();
	}

	public void drawInstruction(Graphics g) {
		String s1 = "para cambiar Vi,";
		String s2 = "Pinchar aquí...";
		FontMetrics fontM = g.getFontMetrics();
		int ha = fontM.getHeight();

		g.setColor(Color.red);
		g.drawString(s1, 5, ha);
		g.drawString(s2, 5, ha * 2);

		int xa = inputArea.x + iw / 2;
		int arrowLength = 6;
		// The arrow runs down from the second instruction line to 10 pixels above the input boxes,
		// at their horizontal center.
		bjt.fillArrow(g, xa, ha * 2, xa, inputArea.y - 10, arrowLength);
	}

	 private void drawElapsedTimeFixed(Graphics g) {
		// elapsed time fixed caption
		FontMetrics fontM = g.getFontMetrics();
		int ha = fontM.getHeight();

		yet = ha * 3;

		String s3 = "Para cambiar Vi,";
		int wa = fontM.stringWidth(s3);
		// The time caption is indented by half the width of the instruction line, and its value
		// starts right after the label.
		xet0 = wa / 2;

		String s4 = "tiempo = ";
		wa = fontM.stringWidth(s4);
		xet = xet0 + wa;

		g.setColor(Color.black);
		g.drawString(s4, xet0 + 10, yet);
	}
	 
	public void drawElapsedTime(Graphics g) {
		// elapsed time
		g.drawString(f3.formE(Formula.time) + "s", xet + 10, yet);
	}
	
	public void setValues() {
		// The captions take Formula's values at the moment of this call, so it must be called
		// again after those values change.
		Vcc.setValue(f2.formE(Formula.Vcc) + "V");
		Rc.setValue(f2.formE(Formula.RC));
		Rb.setValue(f2.formE(Formula.RB));
	}

	public void draw(Graphics g) {
		drawCircuit(g);
		drawInputV(g);
		drawSwitchWire(g);
	}

	public void drawCircuit(Graphics g) {
		g.setColor(Color.white);
		g.fillRect(0, 0, width, height);
		g.setColor(Color.black);

		Vcc.draw(g);
		Vcc.drawName(g);
		Rc.draw(g);
		Rc.drawName(g);
		bjt.draw(g);
		gnd.draw(g);
		Rb.draw(g);
		Rb.drawName(g);

		Point pt = Rc.getBottomOrRight();
		Point pt2 = bjt.getCollector();
		g.drawLine(pt.x, pt.y, pt2.x, pt2.y);

		pt = bjt.getBase();
		pt2 = Rb.getBottomOrRight();
		g.drawLine(pt.x, pt.y, pt2.x, pt2.y);

		pt = Rb.getTopOrLeft();
		g.drawLine(pt.x, pt.y, port.x, port.y);
	}

	public void drawValues(Graphics g) {
		Rb.drawValue(g);
		Rc.drawValue(g);
		Vcc.drawValue(g);
		
		// input labels
		g.setColor(Color.magenta);
		FontMetrics fontM = g.getFontMetrics();

		Rectangle r = inputArea;

		// extremes of Vi are Lo=Blue and Hi=Red
		int xa, ya = r.y + ih;
		String s1 = f2.formE(Formula.V2) + "V";
		int wa = fontM.stringWidth(s1);
		xa = r.x + (iw - wa) / 2;
		g.drawString(s1, xa, ya - fontM.getDescent());

		// second value
		ya += ih * 2;
		s1 = f2.formE(Formula.V1) + "V";
		wa = fontM.stringWidth(s1);
		xa = r.x + (iw - wa) / 2;
		g.drawString(s1, xa, ya - fontM.getDescent());
	}
	
	public void drawInputV(Graphics g) {
		FontMetrics fontM = g.getFontMetrics();
		int xa, ya;
		int wa = 0;

		// input Vi button
		Rectangle r = inputArea;

		g.setColor(Color.magenta);
		g.drawRect(r.x, r.y, iw, ih);

		// V1, V2
		ya = r.y + 2 * ih;
		g.drawRect(r.x, ya, iw, ih);

		// input labels
		g.setColor(Color.black);
		String s1 = "Vi";
		wa = fontM.stringWidth(s1);
		xa = r.x + (iw - wa) / 2;
		g.drawString(s1, xa, ya - fontM.getDescent());

		// input draw selection
		g.setColor(Color.red);
		// Each dot has diameter 2*ir and is centered vertically on its box, just right of it; pHi
		// and pLo in init are the centers of these dots.
		ya = r.y + ih / 2 - ir;
		g.fillOval(r.x + iw + 1, ya, 2 * ir, 2 * ir);
		ya += 2 * ih;
		g.setColor(Color.blue);
		g.fillOval(r.x + iw + 1, ya, 2 * ir, 2 * ir);
	}
	
	public void drawSwitchWire(Graphics g) {
		// When loToHi is true, the wire joins the port to the upper, red input; otherwise it joins
		// the port to the lower, blue input.
		if (Formula.loToHi) {
			g.drawLine(pHi.x, pHi.y, port.x, port.y);
		} else {
			g.drawLine(pLo.x, pLo.y, port.x, port.y);
		}
	}

	public void drawFixed() {
		if (gImg == null) {
			return;
		}

		drawCircuit(gImg);
		drawInputV(gImg);
		drawElapsedTimeFixed(gImg);
		gImg.setColor(Color.pink);
		drawValues(gImg);
	}


	public Rectangle getInputArea() {
		return inputArea;
	}

	private void init() {
		// Any graphics context from an earlier call is released before a new one is taken from the
		// image.
		if (gImg != null) {
			gImg.dispose();
		}

		gImg = img.getGraphics();

		width = img.getWidth(null);
		height = img.getHeight(null);

		// horizontal and vertical paddings 5% of the size.
		int yPad = height / 20;
		int xPad = width / 20;

		// input area bounding box
		int y = height / 2;
		// hack the width : 33%
		int w = (int) (0.33 * width);
		int h = height - y - yPad;
		// For a 600x400 image, inputArea is (30, 200, 198, 180); this gives ih = 60, iw = 132, ir
		// = 20, port = (228, 290), pHi = (182, 230) and pLo = (182, 350).
		inputArea = new Rectangle(xPad, y, w, h);

		// button heights one third of the input area
		ih = inputArea.height / 3;

		// sw selection points
		// read right side of inputArea
		port = new Point(inputArea.x + inputArea.width, inputArea.y
				+ inputArea.height / 2);

		// iw is defined up to the edge which is 2/3 of the area.
		iw = inputArea.width * 2 / 3;
		ir = ih / 3;

		// hi
		int xa = inputArea.x + iw + ir;
		int ya = inputArea.y + ih / 2;
		pHi = new Point(xa, ya);

		// low
		ya += 2 * ih;
		pLo = new Point(xa, ya);

		int zigWa = inputArea.height / 5;
		// The zigzag thickness is clamped to the range 3..6; for the 600x400 example, 180/5 = 36
		// becomes 6.
		zigWa = (zigWa < 3) ? 3 : zigWa;
		zigWa = (zigWa > 6) ? 6 : zigWa;
		
		// 40% of the right side remaining area
		int dW = (int) (0.40 * (width - inputArea.x - inputArea.width));
		// dW is a strip on the right reserved for the transistor column; xi, its left edge, is the
		// first x of pD1 (452 in the example).
		int xi = width - dW;

		xa = inputArea.x + inputArea.width;
		// pD0 lies halfway between the input area and xi, which is x = 340 in the example.
		xa = xa + (int) (0.50 * (width - dW - xa));
		pD0 = new Point(xa, port.y);
		int wa1 = pD0.x - port.x;
		int rw = (int) (0.50 * wa1);
		// Rb starts 30% along the port-to-pD0 wire and covers half of it; in the example, Rb is at
		// (261, 287) with size 56x6.
		xa = port.x + (int) (0.30 * wa1);
		Rb = new ResistorSymbol(xa, port.y - zigWa / 2, rw, zigWa);
		Rb.setVertical(false);
		Rb.setName("Rb");

		int yPad2 = height / 20;
		int yPad3 = height / 10;
		// pD1 sits three fifths of the way down the padded height, at y = 224 in the example.
		pD1 = new Point(xi, yPad2 + (3 * (height - yPad2 - yPad3)) / 5);
		int xa2 = pD0.x + (pD1.x - pD0.x) / 2;
		int ya0 = height - yPad3 - pD1.y;
		int bWa = pD1.x - xa2;
		int bHa = ya0 / 2;
		bjt = new BJTSymbol(xa2, pD1.y + ya0 / 3, bWa, bHa);
		bjt.setOrient('E');
		bjt.setTopLeftES(false);
		bjt.setNPN(true);
		// The base is moved to the input wire's height so that the Rb line drawn in drawCircuit is
		// horizontal.
		bjt.setBase(new Point(xa2, pD0.y));
		// redefine Point
		pD1.x = bjt.getCollector().x;

		// vertical sections move down
		ya0 = pD1.y - yPad2;
		wa1 = ya0 / 2;
		int dy = ya0 / 3;

		Rc = new ResistorSymbol(pD1.x - zigWa / 2, yPad2 + wa1, zigWa, dy);
		Rc.setVertical(true);
		Rc.setName("Rc");

		Vcc = new BiasSymbol(Rc.getTopOrLeft(), (wa1 * 2) / 3);
		Vcc.setName("Vcc");

		gnd = new GroundSymbol(bjt.getEmitter(), (int) (0.55 * wa1));

		// Formatters
		f2 = new Format(2);
		f3 = new Format(3);

		// This must follow the creation of the formatters, because setValues uses f2.
		setValues();
	}

}
