/**
 * Keeps the junction physics in static fields, in cm and volts. calculateEquil gets V0 = 0.0259
 * ln(Na Nd / ni2), which gives about 0.70 V for 1E16 on both sides, plus the zero-bias widths and
 * drops. calculate needs those results. It scales the widths by sqrt((V0 - V)/V0) and the drops by
 * (V0 - V)/V0, and leaves everything unchanged when V is at least V0.
 */
class PhysicalValue {
    protected static double xn0, xp0;
    protected static double Vn0, Vp0;
    protected static double Nd = 1E16, Na = 1E16;
    protected static double V0;
    protected static double Efp, Efn;
    protected static double xn, xp;
    protected static double Vn, Vp;
    protected final static double ni = 1.45e10, ni2 = ni*ni, Eg = 1.12, Eg2=Eg*0.5;

    public static void calculateEquil() {
	//kT0 = 0.0259;   In the case of q is 1.6e-19
	double kT0 = 0.0259;
	V0  = kT0 * Math.log( Na * Nd / ni2);
	double epsilonS0 = 11.9;
	double epsilon0  = 8.85419e-14; /* F/cm */
	double q = 1.6e-19;

	double k = 2 * epsilonS0 * epsilon0 * V0 / q;
	xn0 = Math.sqrt( k * Na/Nd / (Na+Nd) );
	xp0 = Math.sqrt( k * Nd/Na / (Na+Nd) );
	k = q / 2 / epsilonS0 / epsilon0;
	Vn0  = k * Nd * xn0 * xn0;
	Vp0  = k * Na * xp0 * xp0;
	Efp = Eg2 - kT0 * Math.log(Na/ni);
	Efn = Eg2 - kT0 * Math.log(Nd/ni);
	xn = xn0;  xp = xp0;
        Vn = Vn0;  Vp = Vp0;
    }

    public static void calculate(double Vbias) {
	if (V0 > Vbias) {
	    double k = (V0 - Vbias) / V0;
	    xn = xn0 * Math.sqrt(k);
	    xp = xp0 * Math.sqrt(k);
	    Vn = Vn0 * k;
	    Vp = Vp0 * k;
	}
    }
}
