import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Double-buffered canvas. img2 holds the graph backgrounds, and img is that copy plus the moving
 * spots.
 */
public class PlotCanvas2 extends Canvas {
	private Vector graphs;
	private Image img, img2;
	private Graphics gImg, gImg2;
	private int width, height;
	
	private boolean currentSpotVisible = false;

	public PlotCanvas2() {
		graphs = new Vector();
		img = img2 = null;
		width = height = 0;
	}

	public void add(GraphSet g) {
		graphs.addElement(g);
	}

	/**
	 * Paints without clearing first, because the full offscreen image covers everything; this
	 * avoids flicker.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		// check if we need new images
		Dimension dim = size();
		// A size change, including the first paint when width and height start at 0, recreates
		// both buffers and redraws everything.
		if (width != dim.width || height != dim.height) {
			width = dim.width;
			height = dim.height;

			// offscreen image
			img = createImage(width, height);
			gImg = img.getGraphics();

			// offscreen to keep the non-moving axes
			img2 = createImage(width, height);
			gImg2 = img2.getGraphics();

			drawImg();

		} else {
			checkDataIfDirty();
		}

		g.drawImage(img, 0, 0, null);
	}

	private void drawImg() {
		Enumeration e = graphs.elements();

		gImg.setColor(Color.white);
		gImg.fillRect(0, 0, width, height);
		
		// iterate only if we have to draw bg again
		if (!currentSpotVisible) {
			gImg2.setColor(Color.white);
			gImg2.fillRect(0, 0, width, height);
			while (e.hasMoreElements()) {
				Object obj = e.nextElement();
				if (obj instanceof GraphSet) {
					GraphSet g = (GraphSet) obj;
					g.draw(gImg2);
				}
			}
		}

		// put the background image first
		gImg.drawImage(img2, 0, 0, null);

		// draw spots for each GraphSet, if any
		Enumeration e2 = graphs.elements();
		while (e2.hasMoreElements()) {
			Object obj = e2.nextElement();
			if (obj instanceof GraphSet) {
				GraphSet g = (GraphSet) obj;
				g.drawSpot(gImg);
			}
		}
	}

	/**
	 * A dirty set forces a full redraw and ends the search. Otherwise the first set with a visible
	 * spot triggers a spot-only redraw. If neither holds, img is shown unchanged.
	 */
	private void checkDataIfDirty() {
		Enumeration e = graphs.elements();
		boolean isImgDirty = false;

		while (e.hasMoreElements()) {
			Object obj = e.nextElement();
			if (obj instanceof GraphSet) {
				GraphSet g = (GraphSet) obj;
				if (g.isDirty()) {
					isImgDirty = true;
					currentSpotVisible = false;
					drawImg();
					break;
				}
			}
		}

		if (!isImgDirty) {
			Enumeration e2 = graphs.elements();
			while (e2.hasMoreElements()) {
				Object obj2 = e2.nextElement();
				if (obj2 instanceof GraphSet) {
					GraphSet g2 = (GraphSet) obj2;
					if (g2.isCurrentSpotVisible()) {
						currentSpotVisible = true;
						drawImg();
						break;
					}
				}
			}
		}
	}
}
