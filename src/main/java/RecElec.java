/*
 * Electron falling in +y at a random x up to diffLength left of XParticle.min, starting up to
 * speed px above min. The static min and max here are y bounds, separate from XParticle's. Its
 * count uses the part of nInjRange beyond np; 40 - 10 gives 900 * speed / 300.
 */
import java.awt.Rectangle;

class RecElec extends YParticle {
    protected static int min;    
    protected static int max;
    protected static int x0;

    public static void setX0(int x0) { RecElec.x0 = x0; }
    public static void setMin(int min) { RecElec.min = min; }
    public static void setMax(int max) { RecElec.max = max; }
    public RecElec() { init(); }

    public int getNoOfPtls() {
	int n = ScreenValue.nInjRange - ScreenValue.np; /* Those excluded */
	return n * n * speed / NORM;
    }

    public void move() {
	y += speed;
    }

    public void init() {
	x = XParticle.min - (int)(Math.random() * diffLength);
	y = min - (int)(Math.random() * speed);
    }

    public boolean isOut() {
	return y > max;
    }
    public boolean isIn() {
	return y > min;
    }

    public Rectangle getRect() {
	// Spans diffLength to the left of the p-side depletion edge, one band gap tall.
	int x = Plot.xJ - ScreenValue.xp - diffLength;
	int y = ScreenValue.Ecp;
	return new Rectangle(x, y, diffLength, Plot.dyEg);
    }

    protected static int diffLength = 50;
}
