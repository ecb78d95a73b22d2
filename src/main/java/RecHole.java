/*
 * Models a hole that rises through a strip diffLength pixels wide starting at x0. init places it
 * up to speed pixels below max, move lifts it speed pixels per step, and isOut reports when it has
 * passed min. ScreenValue.particle sets the shared static bounds.
 */
import java.awt.Rectangle;

class RecHole extends YParticle {

    protected static int min;
    protected static int max;
    protected static int x0; // left edge of the launch region in x

    public static void setX0(int i) {
        x0 = i;
    }

    public static void setMin(int i) {
        min = i;
    }

    public static void setMax(int i) {
        max = i;
    }

    public RecHole() {
        init();
    }

    public int getNoOfPtls() {
        int n = ScreenValue.pInjRange - ScreenValue.pn;
        // The count grows with the square of pInjRange minus pn; for example, a gap of 10 gives
        // 100*speed/NORM.
        return n * n * speed / NORM;
    }

    public void move() {
        y -= speed;
    }

    public void init() {
        // random start position within the diffusion strip, just below max
        x = x0 + (int)(diffLength * Math.random());
        y = max + (int)(speed * Math.random());
    }

    public boolean isOut() {
      return y < min;
    }

    public boolean isIn() {
      return y < max;
    }

    public Rectangle getRect() {
	int x1 = Plot.xJ + ScreenValue.xn;
	int y1 = ScreenValue.Ecn;
	return new Rectangle(x1, y1, diffLength, Plot.dyEg);
    }

    protected static int diffLength = 50;

}
