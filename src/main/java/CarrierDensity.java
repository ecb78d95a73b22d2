/*
 * Paints density strips beside the band diagram as colour gradients: blue-to-white strips above
 * the conduction edges and red-to-white strips below the valence edges, one of each on both sides
 * of the depletion region. The four images are built once, with the fixed width maxW, at the first
 * draw after firstTime is set. Each later draw places them at the current edges and paints white
 * over the part of each image past its side's neutral width.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

class CarrierDensity extends Canvas implements Drawable {
	private Image Np;
	private Image Nn;
	private Image Pp;
	private Image Pn;
	protected static boolean firstTime = true;
	private int maxW = Plot.xJ - Plot.xL;
	private void makePp(int w) {
		int h = ScreenValue.Na;
		int [] pixel = new int[w * h];
		int index = 0;
		for (int i = 0; i < h; i++) {
			// Row 0 is pure red and row h - 1 white, so the strip pales away from the edge;
			// ScreenValue.Na must be at least 2, or h - 1 is zero.
			int green = i * 255 / (h - 1);
			int blue = green;
			for (int j = 0; j < w; j++)
				pixel[index++] = (255 << 24) | (255 << 16) | (green << 8) | blue;
		}
		Pp = createImage(new MemoryImageSource(w, h, pixel, 0, w));
	}

	private void makePn(int w) {
		int h = ScreenValue.pn;
		int hh = ScreenValue.Na;
		int [] pixel = new int[w * h];
		int index = 0;
		// Takes the last h rows of the Na-row scale, so the thinner strip shows the pale tail of
		// the same gradient: Na 51 and pn 5 give rows 46 to 50, shades 234 to 255.
		for (int i = hh - h; i < hh; i++) {
			int green = i * 255 / (hh - 1);
			int blue = green;
			for (int j = 0; j < w; j++)
				pixel[index++] = (255 << 24) | (255 << 16) | (green << 8) | blue;
		}
		Pn = createImage(new MemoryImageSource(w, h, pixel, 0, w));
	}
	private void makeNn(int w) {
		int h = ScreenValue.Nd;
		int [] pixel = new int[w * h];
		int index = 0;
		// Counts down, so the top row is white and the bottom row, which meets the conduction
		// edge, is pure blue.
		for (int i = h - 1; i > -1; i--) {
			int red = i * 255 / (h - 1);
			int green = red;
			for (int j = 0; j < w; j++)
				pixel[index++] = (255 << 24) | (red << 16) | (green << 8) | 255;
		}
		Nn = createImage(new MemoryImageSource(w, h, pixel, 0, w));
	}
	private void makeNp(int w) {
		int h = ScreenValue.np;
		int hh = ScreenValue.Nd;
		int [] pixel = new int[w * h];
		int index = 0;
		for (int i = hh - 1; i >= hh - h; i--) {
			int red = i * 255 / (hh - 1);
			int green = red;
			for (int j = 0; j < w; j++)
				pixel[index++] = (255 << 24) | (red << 16) | (green << 8) | 255;
		}
		Np = createImage(new MemoryImageSource(w, h, pixel, 0, w));
	}



	public void draw(Graphics g) {
	  if (firstTime) {
	    makeNp(maxW);
	    makeNn(maxW);
	    makePp(maxW);
	    makePn(maxW);
	    firstTime = false;
	  }
	  int width1 = Plot.xJ - ScreenValue.xp - Plot.xL;
	  int width2 = Plot.xR - ScreenValue.xn - Plot.xJ;
	  g.setColor(Color.white);
	  drawNp(g, width1);
	  drawNn(g, width2);
	  drawPp(g, width1);
	  drawPn(g, width2);
	}

	private void drawNp(Graphics g, int width1) {
		int x = Plot.xL;
		int y = Plot.yEcj - ScreenValue.Vp - ScreenValue.np;
		g.drawImage(Np, x, y, null);
		g.fillRect(x + width1, y, maxW - width1, ScreenValue.np);
	}

	private void drawPp(Graphics g, int width1) {
		int x = Plot.xL;
		int y = Plot.yEvj - ScreenValue.Vp + 1;
		g.drawImage(Pp, x, y, null);
		g.fillRect(x + width1, y, maxW - width1, ScreenValue.Na);
	}
	private void drawNn(Graphics g, int width1) {
		int x = Plot.xJ + ScreenValue.xn;
		int y = Plot.yEcj + ScreenValue.Vn - ScreenValue.Nd;
		g.drawImage(Nn, x, y, null);
		g.fillRect(x + width1, y, maxW - width1, ScreenValue.Nd);
	}
	private void drawPn(Graphics g, int width1) {
		int x = Plot.xJ + ScreenValue.xn;
		int y = Plot.yEvj + ScreenValue.Vn + 1;
		g.drawImage(Pn, x, y, null);
		g.fillRect(x + width1, y, maxW - width1, ScreenValue.pn);
	}

}
