class MinElec extends RXParticle {
    private int dy;
    protected static int y0;

    public static void setY0(int y0) { MinElec.y0 = y0; }
    public MinElec() { init(); }

    // the derivation method isOut() does not change
    public void move() {
	super.move();
	// The electron follows the conduction band profile, so x must stay within Vc's range.
	y = Potential.Vc[x] - dy;
    }

    public void init() {
	x = min - (int)(Math.random() * speed);
	// Avoids starting exactly at min, which RXParticle does not count as inside.
	if (x == min) x++; /* start just inside, past min */
	dy = (int)(Math.sqrt(Math.random()) * ScreenValue.np);
	// Inverting puts most electrons near the band edge, at small dy.
	dy = ScreenValue.np - dy; /* dy > 0 => y moves up */
    }

    public int getNoOfPtls() {
	return ScreenValue.np * ScreenValue.np* speed / NORM;
    }

}
