/*
 * Draws the band diagram from static screen coordinates shared through Plot, ScreenValue and
 * Potential: a vertical line at the junction, conduction and valence edges traced across the
 * depletion region, flat edges outside it, and the two Fermi levels in green.
 */
import java.awt.Color;
import java.awt.Graphics;

class Band implements Drawable {
	double biasV;
	public void draw(Graphics g) {
          // Step in pixels along the depletion region
          int width = ScreenValue.depleWidth / 16;
          // The floor of 2 keeps the loop moving: a region under 16 pixels wide would give a step
          // of 0, and x0 would never reach end.
          width = Math.max(width, 2);
          g.setColor(Color.black);
          // Draw energy band
          g.drawLine(Plot.xJ, Plot.yEcj, Plot.xJ, Plot.yEvj);
          int x = Plot.xJ - ScreenValue.xp;
          int start = x;
          int x0 = x;
          int end = Plot.xJ + ScreenValue.xn;
          while (x0 < end) {
             if ((x0 + width) < end) {
                g.drawLine(x, Potential.Vc[x], x0 + width, Potential.Vc[x0 + width]);
                g.drawLine(x, Potential.Vv[x], x0 + width, Potential.Vv[x0 + width]);
                x0 += width;
                x = x0;
             }
             else {
              // The last, shorter segment ends exactly at end, where the right-hand flat edges
              // begin.
              g.drawLine(x, Potential.Vc[x], end, Potential.Vc[end]);
              g.drawLine(x, Potential.Vv[x], end, Potential.Vv[end]);
              x0 += width;
              x = x0;
             }
          }
		int ecp = Plot.yEcj - ScreenValue.Vp;
		int evp = Plot.yEvj - ScreenValue.Vp;
		int ecn = Plot.yEcj + ScreenValue.Vn;
		int evn = Plot.yEvj + ScreenValue.Vn;
		g.drawLine(Plot.xL, ecp, start, ecp);
		g.drawLine(Plot.xL, evp, start, evp);
		g.drawLine(end, ecn, Plot.xR, ecn);
		g.drawLine(end, evn, Plot.xR, evn);
		g.setColor(Color.green);                  // Draw Efp Efn
		g.drawLine(Plot.xL, ScreenValue.Efp, Plot.xJ, ScreenValue.Efp);
		g.drawLine(Plot.xJ, ScreenValue.Efn, Plot.xR, ScreenValue.Efn);
	}
}
