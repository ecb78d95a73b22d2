/*
 * Builds a cross-section drawing of a planar bipolar transistor inside a given box and paints it
 * on request. The constructor derives every layer, region and contact position once, as fractions
 * of the box height and width. initContactPolygons then builds the contact outlines and the lead
 * points that the bubble symbols attach to. draw paints the layers back to front and finishes with
 * the contacts and leads. setSchottkyClamped only switches which base contact and bubble later
 * draw calls use. drawTitle and drawColorCaptions place text from the same derived fields.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Shape;

public class PlanarBJT {
	private int x, y, width, height;
	// epi layer thickness
	private int tEpi;
	// y-coordinate of oxide surface
	private int ySurface;
	// space above the structure
	private int space;
	// properties of the buried layer
	private int tBuried, wBuried;
	// thicknesses of oxide and contact leads
	private int tOxide;
	private int tContact;
	// parameters for the rounded regions of base, emitter and collector
	private int xB, yB, wB, hB;
	private int xE, yE, wE, hE;
	private int xC;
	private int rx, ry, rx2, ry2;
	// island
	private int xI, xI2, yI, wI, hI;

	private Polygon polyB, polyBs, polyE, polyC;
	private Point pB, pBs, pE, pC;
	private BubbleSymbol bB, bBs, bE, bC;
	private boolean schottkyClamped;

	public PlanarBJT(int _x, int _y, int _width, int _height) {
		x = _x;
		y = _y;
		width = _width;
		height = _height;

		// Vertical sizes all scale with height; for height 300 this gives tEpi 60, space 30,
		// tBuried 30, and ySurface = y + 150.
		tEpi = height / 5;
		space = height / 10;
		tBuried = height / 10;
		ySurface = y + space + (height * 4) / 10;

		tOxide = height / 15;
		// With height 300, tOxide is 20 and tContact is 30, so the contact lead reaches above the
		// oxide top.
		tContact = (tOxide * 3) / 2;
		xB = x + (width * 2) / 10;
		hB = tEpi;
		// The base, emitter and collector shapes are centered on ySurface; draw later paints white
		// over the half above the surface, so only the lower half shows.
		yB = ySurface - hB / 2;
		wB = (width * 4) / 10;
		
		xE = xB + (wB * 2) / 5;
		hE = (hB * 3) / 4;
		yE = ySurface - hE / 2;
		// The emitter takes three quarters of the base width left to the right of the emitter
		// start; with width 500, wB is 200, xE - xB is 80, and wE is 90.
		wE = ((wB - (xE - xB)) * 3) / 4;
		// The collector contact starts beyond the base region, at 6/5 of wB from xB, which is 240
		// further right for width 500.
		xC = xB + wB * 6 / 5;

		wI = xB - x;
		hI = (tEpi * 7) / 2;
		// The isolation ovals are centered on the left and right box edges, so half of each lies
		// outside the box and is clipped by draw.
		xI = x - wI / 2;
		yI = ySurface - hI / 2;
		xI2 = (x + width) - wI / 2;
		// The buried layer runs from the base's left edge to the collector's right edge; for width
		// 500 that is 340 + 90 - 100 = 330.
		wBuried = xC + wE - xB;

		ry = 15;
		rx = ry / 2;
		rx2 = hE / 2;
		ry2 = wE / 2;

		// This must run before the bubbles are built, because it is what assigns pB, pBs, pE and
		// pC.
		initContactPolygons();

		int size = 5;
		bB = new BubbleSymbol('N', size, pB);
		bB.setName("B");
		bBs = new BubbleSymbol('N', size, pBs);
		bBs.setName("B");
		bE = new BubbleSymbol('N', size, pE);
		bE.setName("E");
		bC = new BubbleSymbol('N', size, pC);
		bC.setName("C");
	}

	public void setSchottkyClamped(boolean state) {
		schottkyClamped = state;
	}

	public void drawTitle(Graphics g, String[] title) {
		Font old = g.getFont();
		g.setFont(new Font(old.getName(), Font.BOLD, 12));
		FontMetrics fontM = g.getFontMetrics();
		int ha = fontM.getHeight();
		// draw centered title
		for (int i = 0; i < title.length; i++) {
			int wa = fontM.stringWidth(title[i]);
			// Each title line is centered over the box, and the first baseline sits three line
			// heights from the top of the component.
			g.drawString(title[i], x + (width - wa) / 2, (i + 3) * ha);
		}
		g.setFont(old);
	}

	public void drawColorCaptions(Graphics g) {
		FontMetrics fontM = g.getFontMetrics();
		String s = "p- substrate";
		int wa = fontM.stringWidth(s);
		int xa = x + width / 2 - wa / 2;
		// ya is the bottom of the substrate band; raising the baseline by half the ascent keeps
		// the text inside that band.
		int ya = ySurface + tEpi * 2;
		int ha = fontM.getAscent();
		g.setColor(Color.white);
		// center in p- substrate
		g.drawString(s, xa, ya - ha / 2);
		// reuse string and font metrics
		s = "n-";
		wa = fontM.stringWidth(s);
		ya = ySurface + hB / 2 + (ha * 2) / 3;
		g.drawString(s, x + width / 2 - wa / 2, ya);
		// reuse string and font metrics
		s = "n+ buried";
		wa = fontM.stringWidth(s);
		// The baseline sits in the lower half of the buried layer, which spans tBuried/2 on each
		// side of the epi bottom.
		g.drawString(s, x + width / 2 - wa / 2, ySurface + tEpi + tBuried / 2);

		s = "p";
		g.drawString(s, xB + 2, ySurface + ha);
		s = "n+";
		g.drawString(s, xE + 2, ySurface + ha);
		g.drawString(s, xC + 2, ySurface + ha);

		s = "p+";
		g.drawString(s, xI + wI / 2, yI + hI / 2 + (ha * 2));

		s = "oxide";
		wa = fontM.stringWidth(s);
		// The oxide label is right-aligned to the box edge.
		g.drawString(s, x + width - wa, ySurface - tOxide + ha);
	}

	public void draw(Graphics g) {
		Shape clip = g.getClip();
		// The clip keeps the half-outside isolation ovals and the wide buried layer inside the
		// box; the caller's clip is restored at the end.
		g.setClip(x, y, width, height);

		g.setColor(Color.white);
		g.fillRect(x, y, width, height);

		// yh is the bottom of the epi band: the substrate band is filled below it and the epi band
		// above it.
		int yh = ySurface + tEpi;
		g.setColor(Color.red.brighter());
		g.fillRect(x, yh, width, tEpi);
		g.setColor(Color.blue.brighter());
		g.fillRect(x, ySurface, width, tEpi);
		g.setColor(Color.black);
		g.drawLine(x, yh, x + width, yh);

		// draw n+ buried
		g.setColor(Color.blue.darker());
		// The buried layer is centered vertically on the epi/substrate boundary.
		g.fillRoundRect(xB, yh - tBuried / 2, wBuried, tBuried, rx, ry);
		g.setColor(Color.red);
		g.fillRoundRect(xB, yB, wB, hB, rx2, ry2);
		g.setColor(Color.blue.darker());
		g.fillRoundRect(xE, yE, wE, hE, rx2, ry2);
		g.fillRoundRect(xC, yE, wE, hE, rx2, ry2);

		g.setColor(Color.red.darker());
		g.fillOval(xI, yI, wI, hI);
		g.fillOval(xI2, yI, wI, hI);

		g.setColor(Color.white);
		// This white fill must come after the rounded regions, because it erases their upper
		// halves above the surface; moving it earlier would leave full ovals standing above the
		// oxide.
		g.fillRect(x, y, width, ySurface - y);
		g.setColor(Color.gray);
		g.fillRect(x, ySurface - tOxide, width, tOxide);

		// The contacts are drawn after the oxide strip so that they cover it where they pass
		// through.
		drawContact(g);
		drawLeads(g);

		g.setClip(clip);
	}

	private void drawLeads(Graphics g) {
		g.setColor(Color.black);

		if (schottkyClamped) {
			bBs.draw(g);
			bBs.drawName(g);
		} else {
			bB.draw(g);
			bB.drawName(g);
		}

		bE.draw(g);
		bE.drawName(g);
		bC.draw(g);
		bC.drawName(g);
	}

	private void drawContact(Graphics g) {
		g.setColor(CustomColor.brown);

		if (schottkyClamped) {
			g.fillPolygon(polyBs);
		} else {
			g.fillPolygon(polyB);
		}

		g.fillPolygon(polyE);
		g.fillPolygon(polyC);
	}

	private void initContactPolygons() {
		// One pair of arrays serves all four outlines; my is filled only for the base outline, so
		// every contact shares the same vertical profile and only mx is rebuilt.
		int mx[] = new int[12], my[] = new int[12];
		int span = (xE - xB);

		// The 12 vertices trace a stem that rises from the surface through the oxide, widens into
		// a flange one oxide thickness higher, and returns along the bottom.
		mx[0] = xB + span / 5;
		my[0] = ySurface;
		mx[1] = xE - span / 3;
		my[1] = my[0];
		mx[2] = mx[1];
		my[2] = ySurface - tOxide;
		mx[3] = mx[2] + span / 5;
		my[3] = my[2];
		mx[4] = mx[3];
		my[4] = my[3] - tOxide;

		mx[5] = mx[2] - span / 10;
		my[5] = my[4];
		mx[6] = mx[5] - span / 8;
		my[6] = ySurface - tContact;
		mx[8] = mx[0] + span / 10;
		my[8] = my[5];
		mx[7] = mx[8] + span / 8;
		my[7] = my[6];
		mx[9] = mx[0] - span / 2;
		my[9] = my[8];
		mx[10] = mx[9];
		my[10] = my[2];
		mx[11] = mx[0];
		my[11] = my[10];

		polyB = new Polygon(mx, my, mx.length);
		// The lead point is the midpoint of vertices 6 and 7, at height ySurface - tContact.
		pB = new Point((mx[7] + mx[6]) / 2, my[7]);

		// The emitter and collector outlines reuse the same offsets, scaled to the emitter width
		// instead of the base-to-emitter gap.
		span = wE;

		mx[0] = xE + span / 4;
		mx[1] = xE + wE - span / 4;
		mx[2] = mx[1];
		mx[3] = mx[2] + span / 5;
		mx[4] = mx[3];
		mx[5] = mx[2] - span / 10;
		mx[6] = mx[5] - span / 10;
		mx[7] = mx[0] + span / 5;
		mx[8] = mx[0] + span / 10;
		mx[9] = mx[0] - span / 5;
		mx[10] = mx[9];
		mx[11] = mx[0];

		polyE = new Polygon(mx, my, mx.length);
		pE = new Point((mx[7] + mx[6]) / 2, my[7]);

		span = wE;

		mx[0] = xC + span / 4;
		mx[1] = xC + wE - span / 4;
		mx[2] = mx[1];
		mx[3] = mx[2] + span / 5;
		mx[4] = mx[3];
		mx[5] = mx[2] - span / 10;
		mx[6] = mx[5] - span / 10;
		mx[7] = mx[0] + span / 5;
		mx[8] = mx[0] + span / 10;
		mx[9] = mx[0] - span / 5;
		mx[10] = mx[9];
		mx[11] = mx[0];

		polyC = new Polygon(mx, my, mx.length);
		pC = new Point((mx[7] + mx[6]) / 2, my[7]);

		span = (xE - xB);
		
		// The Schottky base outline starts just right of the left isolation oval, which ends at x
		// + wI/2, so it is wider than polyB.
		mx[0] = x + wI / 2 + span / 4;
		mx[1] = xE - span / 4;
		mx[2] = mx[1];
		mx[3] = mx[2] + span / 5;
		mx[4] = mx[3];
		mx[5] = mx[2] - span / 10;
		mx[6] = mx[5] - span / 10;
		mx[7] = mx[0] + span / 5;
		mx[8] = mx[0] + span / 10;
		mx[9] = mx[0] - span / 5;
		mx[10] = mx[9];
		mx[11] = mx[0];

		polyBs = new Polygon(mx, my, mx.length);
		pBs = new Point((mx[7] + mx[6]) / 2, my[7]);
	}
}
