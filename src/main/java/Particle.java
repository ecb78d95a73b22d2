/*
 * Base for animated carriers, each a one-pixel dot at (x, y). Subclasses move it, reset it with
 * init and test it against their range with isIn and isOut. getNoOfPtls sets how many run, scaled
 * by NORM. getRect gives null here.
 */
import java.awt.Graphics;
import java.awt.Rectangle;

abstract class Particle implements Drawable {
    public static final int NORM = 300;
    protected int x, y;
    protected static boolean launchable = true;
    

    public boolean canLaunch() { return launchable; }
    public static void canLaunch(boolean l) { launchable = l; }
    public abstract boolean isOut();
    public abstract boolean isIn();
    public void draw(Graphics g) {
	g.fillRect(x, y, 1, 1);
    }
    public Rectangle getRect() { return null; }

    public abstract void move();
    public abstract void init();
    public abstract int getNoOfPtls();
    public abstract int getVctSize();
}
