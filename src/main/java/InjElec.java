/**
 * Injected electron that starts up to speed px right of max and moves in -x. Its y lies below y0
 * within nInjRange, and the square root pushes most starts toward the far end. Its own static
 * launchable stands apart from Particle's.
 */
class InjElec extends LXParticle {
    protected static int y0;

    public static void setY0(int y0) { InjElec.y0 = y0; }
    public boolean canLaunch() { return launchable; }
    public static void canLaunch(boolean l) { launchable = l; }
    public InjElec() { init(); }

    // electrons flow in -x direction
    public void init() {
	x = max + (int)(Math.random() * speed);
	y = y0 + (int)(Math.sqrt(Math.random()) * ScreenValue.nInjRange);
    }

    public int getNoOfPtls() {
	return ScreenValue.nInjRange * ScreenValue.nInjRange * speed / NORM;
    }

    protected static boolean launchable = true;

}
