/**
 * Holds diode parameters as static fields and derives junction quantities from them through
 * PNFormula and MathFunctions. The static block runs init once when the class loads. After any
 * parameter changes, paramChanged must be called, or the derived fields keep their old values.
 */
class SemiP {
	private static MathFunctions mathF;
	static double maxDoping = 1e30;
	static double W_L_scale = 5;
	static String type = "Si";
	static double Na = 1e23;
	static double Nd = 1e22;
	static double tp = 10e-6;
	static double tn = 0.1e-6;
	static double un = 0.10;
	static double up = 0.05;
	static double A = 5e-9;
	static double n = 1.0;
	static double v = -0.5;
	static double m = 0;
	

	static double Cj0;
	static double Cj;
	static double Cd;
	static double V_0;
	static double Is;
	static double I;
	static double Lp;
	static double Ln;
	static double Pno;
	static double Npo;
	static double dPn1;

	static final double vMin = -0.5;
	static final double vMax = 1;
	
	static final double NMin = 1e22;
	static double B = 4e14;
	static double acuartos = 1.25e29;

	static double b; // to compute in function of m	
	
	static {
		init();
	}
	
	public static void paramChanged() {
		init();
	}
	private static void init() {
		// With the defaults Na=1e23 and Nd=1e22, b = 1/(1e-23+1e-22) ≈ 9.09e21.
		if (m == 0) //abruptas
			b = 1/ (1/Na + 1/Nd);
		else if (m == 1) //acuartos
			b = acuartos;
		else
			b =  B; // any other m
			
		Cj0 = PNFormula.getCj0(type, Na, Nd, A, m, b);
		// At v of 0.55 or more, Cj is fixed at twice Cj0 and the voltage-dependent formula is not
		// used.
		if (v < 0.55) {
			Cj = PNFormula.getCj(type, Na, Nd, A, m, v, b);
		}
		else
			Cj = 2 * Cj0;
		Is = PNFormula.getIs(type, Na, Nd, tp, tn, up, un, A);

		// Applies the ideal diode equation I = Is·(exp(v/vT) − 1) at the current bias v.
		I = Is * (Math.exp(v / PNFormula.vT) - 1);
		V_0 = PNFormula.getV_0(type, Na, Nd);

		Lp = PNFormula.getLp(type, tp, up);
		Ln = PNFormula.getLn(type, tn, un);

		Pno = PNFormula.getPno(type, Nd);
		Npo = PNFormula.getNpo(type, Na);

	  	// Scales Pno by 1/sinh(W_L_scale) and by the same exponential bias factor used for I.
	  	dPn1 = Pno / MathFunctions.sinh(W_L_scale)* (Math.exp(v / PNFormula.vT) - 1);
		Cd = A * PNFormula.q / PNFormula.vT * (Npo * Ln + Pno * Lp) * Math.exp(v / PNFormula.vT);

	}
}
