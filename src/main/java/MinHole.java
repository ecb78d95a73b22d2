class MinHole extends LXParticle {
    private int dy;
    protected static int y0;

    public static void setY0(int y0) { MinHole.y0 = y0; }
    public MinHole() { init(); }

    // the derivation method isOut() does not change
    public void move() {
	super.move();
	// The hole follows the valence band profile, so x must stay within Vv's range.
	y = Potential.Vv[x] + dy;
    }

    public void init() {
	x = max + (int)(Math.random() * speed);
	dy = (int)(Math.sqrt(Math.random()) * ScreenValue.pn);
	// Inverting puts most holes near the band edge, at small dy.
	dy = ScreenValue.pn - dy;  /* dy > 0 => y moves down */
    }

    public int getNoOfPtls() {
	return ScreenValue.pn * ScreenValue.pn* speed / NORM;
    }
}
