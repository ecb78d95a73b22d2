import java.awt.Color;
import java.awt.Graphics;

class Sample implements Drawable {

    public void draw(Graphics g) {
      int x0 = Plot.xL; // upper left corner x
      int dx0 = Plot.dxSample; // half width
      int y0 = Plot.yH; // upper left corner y
      int dy = Plot.dySample; // height
      int xp = ScreenValue.xp; // p-type depletion region width in pixel
      int xn = ScreenValue.xn; // n-type depletion region width in pixel

      g.setColor(Color.black);
      g.drawRect(x0, y0, 2*dx0, dy); // bounding rectangle
      g.drawLine(Plot.xJ, y0, Plot.xJ, y0 + dy); // device center line
      g.setColor(Color.red);
      // The p-region stops xp pixels left of the junction, so the depletion layer on that side is
      // left unpainted.
      g.fillRect(x0, y0, dx0 - xp, dy); // paint p-region
      g.setColor(Color.blue);
      // The n-region starts xn pixels right of the junction and runs out to the right edge of the
      // outer rectangle.
      g.fillRect(Plot.xJ + xn, y0, dx0 - xn, dy); // paint n-region
    }

}
