/**
 * Injected hole that starts up to speed px left of min and moves in +x. Its y lies above y0 within
 * pInjRange, and the square root favours the far end. Its count is pInjRange squared times speed
 * over NORM.
 */
class InjHole extends RXParticle {
    protected static int y0;

    public static void setY0(int y0) { InjHole.y0 = y0; }
    public boolean canLaunch() { return launchable; }
    public static void canLaunch(boolean l) { launchable = l; }
    public InjHole() { init(); }

    // holes flow in +x direction
    public void init() {
	x = min - (int)(Math.random() * speed);
	y = y0 - (int)(Math.sqrt(Math.random()) * ScreenValue.pInjRange);
    }

    public int getNoOfPtls() {
	return ScreenValue.pInjRange * ScreenValue.pInjRange * speed / NORM;
    }

    protected static boolean launchable = true;

}
