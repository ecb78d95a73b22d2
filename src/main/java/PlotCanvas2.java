/*
 * Draws a list of GraphSet objects on an AWT canvas through two offscreen images: img2 holds the
 * curves and img is img2 with each set's spot drawn on top. Only img is copied to the screen.
 * paint rebuilds both buffers when the canvas size changes. Otherwise it redraws only when a set
 * reports isDirty or isShowSpot.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

public class PlotCanvas2 extends Canvas {
	private Vector graphs;
	private Image img;
	private Image img2;
	private Graphics gImg;
	private Graphics gImg2;
	private int width;
	private int height;
	/**
	 * When true, drawImg keeps img2 as it is and redraws only the spots on top of it.
	 */
	private boolean showSpot = false;
	
	public PlotCanvas2 () {
		super();
		graphs = new Vector();
		img = null;
		img2 = null;
		width = 0;
		height = 0;
	}
		
	public void add(GraphSet g) {
		graphs.addElement(g);
	}

	/**
	 * Calls paint directly and skips the default background clear, since img covers the whole
	 * canvas.
	 */
	public void update(Graphics g) {
		paint(g);
	}
	public void paint(Graphics g) {
		Dimension d = this.getSize();
		// Width and height start at 0, so the first paint always creates the buffers. For example,
		// a 200x100 canvas differs from 0x0.
		if ((width != d.width) || (height != d.height)){
			width = d.width;
			height = d.height;
			img = createImage(width, height);
			gImg = img.getGraphics();
			img2 = createImage(width, height);
			gImg2 = img2.getGraphics();
			// The new img2 is blank, so the graphs are drawn into it again.
			showSpot = false;
			drawImg();
		}
		else
			checkDataIfDirty();
		g.drawImage(img, 0, 0, null);
		
	}
	private void drawImg() {
		Object obj;
		GraphSet gSet;
		Enumeration enumeration = graphs.elements();
		gImg.setColor(Color.white);
		gImg.fillRect(0,0,width,height);
	
		// The curves are redrawn into img2 only when showSpot is false. Spot-only updates reuse
		// the cached curves.
		if (!showSpot) {
			gImg2.setColor(Color.white);
			gImg2.fillRect(0,0,width,height);
			while (enumeration.hasMoreElements()) {
				obj = enumeration.nextElement();
				if (obj instanceof GraphSet) {
					gSet = (GraphSet) obj;
					gSet.draw(gImg2);
				}
			}			
		}
		// img is rebuilt from img2 on every call, so spots from earlier calls are painted over
		// before the current ones are drawn.
		gImg.drawImage(img2, 0,0 , null);
		enumeration = graphs.elements();
		while (enumeration.hasMoreElements()) {
			obj = enumeration.nextElement();
			if (obj instanceof GraphSet) {
				gSet = (GraphSet) obj;
				gSet.drawSpot(gImg);
			}
		}			
	}
	
	private void checkDataIfDirty() {
		Object obj;
		GraphSet gSet;
		Enumeration enumeration = graphs.elements();
		boolean draw = false;
		while (enumeration.hasMoreElements()) {
			obj = enumeration.nextElement();
			if (obj instanceof GraphSet) {
				gSet = (GraphSet) obj;
				// A dirty set takes precedence over spot requests. The loop breaks, so the full
				// redraw happens once.
				if (gSet.isDirty()) {
					showSpot = false;
					draw = true;
					drawImg();
					break;
				}
			}
		}
		// If no set is dirty or asks for a spot, img is not touched and paint shows the previous
		// buffer again.
		if (!draw) {
			enumeration = graphs.elements();
			while (enumeration.hasMoreElements()) {
				obj = enumeration.nextElement();
				if (obj instanceof GraphSet) {
					gSet = (GraphSet) obj;
					if (gSet.isShowSpot()) {
						showSpot = true;
						draw = true;
						drawImg();
						break;
					}
				}
			}
		}

	}
}
