public class Formula {
	/**
	 * Chooses the input edge being simulated: true means V1 to V2 (turn-on), false means V2 to V1
	 * (turn-off). nextStep and setLoToHi branch on it.
	 */
	static boolean loToHi = true;
	static double VT = 0.0259; /* thermal voltage kT/q */
	static final double NDELAY = 4.0; /*
				 * Used to compute the first "time step"
				 * for simulation
				 */
	static double Vcc = 4.0;
	static double V1 = 0.2;
	static double V2 = 3.7;
	static double RB = 10e3;
	static double RC = 2000.0;
	static double fT = 1e9;
	static double beta = 50.0;
	static double Cje = 5.0e-13; /* base-emitter capacitance */
	static double Cjc = 5.0e-13; /* base-collector capacitance */
	static double Vcsat = 0.1;
	static double Vbe = 0.7;
	static double taus = 15e-9;

	/* Used to set their range */
	static double VccMin = 2.5;
	static double VccMax = 6.0;
	static double V1Min = -3.0;
	static double V1Max = 0.5;
	static double V2Min = 2.5;
	static double V2Max = 6.0;
	static double RBMin = 500.0;
	static double RBMax = 50e3;
	static double RCMin = 100.0;
	static double RCMax = 10e3;
	static double fTMin = 10e6;
	static double fTMax = 1e12;
	static double betaMin = 10.0;
	static double betaMax = 1000.0;
	static double CjeMin = 50e-15;
	static double CjeMax = 500e-12;
	static double CjcMin = 50e-15;
	static double CjcMax = 500e-12;
	static double VcsatMin = 0.03;
	static double VcsatMax = 0.25;
	static double VbeMin = 0.55;
	static double VbeMax = 0.9;
	static double tausMin = 1e-12;
	static double tausMax = 100e-9;

	static double Vi;
	static double iC;
	static double Vo;
	static double iB;
	static double Qb;
	/**
	 * Only 0, 1 and 2 are used, in the order CUTOFF, ACTIVE, SATURATED, as findState assigns them.
	 */
	static int state; /* CUTOFF, ACTIVE, SATURATED */
	static double xd; /* depletion layer width */
	static double xdmin;
	static double xdmax;
	static double dx; /*
			 * Increment/deincrement size for the
			 * depl. layer width
			 */

	static double fracB;
	static double Qb0;
	static double IB1;
	static double IB2;
	static double Isat;
	static double IBsat;

	/*
	 * td1 is the time to charge up the base through RB to get VB to go
	 * from V1 to Vbe
	 */
	static double td1;
	/*
	 * td2 is the delay once VB=Vbe is reached, derived from fT
	 */
	static double td2;
	/*
	 * td3 is the time for the base charge to reach 10% of its
	 * saturation value
	 */
	static double td3;
	/*
	 * td is the turn-on delay, calculated using the above three td's:
	 *     td := td1 + td2 + td3
	 */
	static double td; /*
		*  (= td1+td2+td3)
		 */
	/*
	 * tda is the delay before charging up of base-stored charge
	 * starts; effectively it is the sum of td1+td2
	 */
	static double tda;

	/*
	 * tr is the 10%-90% rise time of the collector current:
	 *
	 * tr = tau2*ln{(N-0.1)/(N-0.9)} ; N = I_B2/I_BSAT
	 */

	static double tr;
	/*
	 * ts1 is the storage time needed to drain the base stored charge
	 * down to the edge of saturation when Vi goes from V2 to V1
	 */

	static double ts1;
	static double ts2;
	static double tf; /* fall time */


	static double tau1;
	static double tau2;

	/*
	 * Decay time constant used on the falling waveform; set to tau1.
	 */
	static double tau;

	static double Qeos;
	static double N;

	/*
	 * N for the falling waveform
	 */
	static double NN;
	static double Qmax;
	static double Qmin;
	private static double betaIB2;
	private static double betaTau;
	static final double CON = 0.05305164769729845;

	static double time; /* unit sec */
	static double dt; /* step size */
	static double dt0; /* nominal step size */
	static double localTime; /* time measured after last time boundary hit */
	static double tauIB2;

	private static double tmpQ;

	private static double tauIB1;


	private static double QMiller;

	private static double Icmin;

	static {
		// The input starts at the high level, matching loToHi = true.
		Vi = V2;
	}

	/** carry out one simulation step */

	static void nextStep() {
		// localTime is advanced before the state routines run, because they evaluate their charge
		// curves at the end of this step.
		localTime += dt0;
		dt = dt0;

		if (loToHi) {
			switch (state) {
			case 0:
				if (xd > xdmin) {
					decrementXd();
					break;
				} else if (xd == xdmin) {
					advanceDelayTime2();
					break;
				} else {
					/* Not Applicable */
					break;
				}
			case 1:
				risingActive();
				break;
			case 2:
				// Qb only equals tauIB2 exactly after risingSat has clamped it there. From then on
				// the charge stays constant.
				if (Qb < tauIB2) {
					risingSat();
					break;
				} else if (Qb == tauIB2) {
					advanceTime();
					break;
				} else {
					/* Not applicable */
					break;
				}
			default:
				break;
			}
		} else {
			switch (state) {
			case 0: /** when the i/p falls from V2 to V1 */
				if (xd < xdmax) {
					incrementXd();
					break;
				} else if (xd == xdmax) {
					advanceTime();
					break;
				} else {
					/** not applicable */
					break;
				}
			case 1:
				fallingActive();
				break;
			case 2:
				fallingSat();
				break;
			default:
				break;
			}
		}
		// iC changes only in the active routines and in findState for saturation. Vo therefore
		// keeps its previous value while the transistor is cut off.
		Vo = Vcc - RC * iC;
		// Interpolation can leave dt zero or negative when a boundary is hit right at the start of
		// a step. The nominal step is used then, so time never goes backwards.
		if (dt > 0) {
			time += dt;
		} else {
			time += dt0;
		}
	}

	/**
	 * The exponential only approaches tauIB2, so at 98% (Qmax) it is clamped and stops. dt is
	 * linearly interpolated to the crossing. Example: dt0=1, Qb=1, tmpQ=3 and a target of 2 give
	 * dt=0.5.
	 */
	private static void risingSat() {
		tmpQ = (tauIB2 - Qb0) * (1 - Math.exp(-localTime / taus)) + Qb0;
		if (tmpQ > Qmax) {
			dt = dt0 * (tauIB2 - Qb) / (tmpQ - Qb);
			Qb = tauIB2;
			Qb0 = tauIB2;
			localTime = 0;
		} else {
			Qb = tmpQ;
		}
	}

	private static void risingActive() {
		/*
		 * This is to detect the rise-up of Qb to Qeos
		 */

		tmpQ = (tauIB2 - Qb0) * (1 - Math.exp(-localTime / tau2)) + Qb0;
		if (tmpQ > Qeos) {
			dt = dt0 * (Qeos - Qb) / (tmpQ - Qb);
			Qb = Qeos;
			Qb0 = Qeos;
			localTime = 0;
			state = 2;
		} else {
			Qb = tmpQ;
		}
		iC = betaTau * Qb;
	}

	private static void fallingActive() {
		/* Detect if the transistor is turned OFF. Then goto state 0 */

		tmpQ = (Qb0 - tauIB1)
				* Math.exp(-localTime / tau) + tauIB1;
		if (tmpQ < Qmin) {
			// dt is the fraction of the step needed to reach zero charge, not Qmin.
			dt = dt0 * Qb / (Qb - tmpQ);
			Qb = 0;
			Qb0 = 0;
			xd = xdmin;
			localTime = 0;
			state = 0;
		} else
			Qb = tmpQ;
		iC = betaTau * Qb;
	}

	private static void fallingSat() {
		/* Detect if the transistor goes Active from Saturated state */

		tmpQ = (Qb0 - tauIB1)
				* Math.exp(-localTime / taus) + tauIB1;
		if (tmpQ < Qeos) {
			dt = dt0 * (Qb - Qeos) / (Qb - tmpQ);
			localTime = 0;
			Qb = Qeos;
			Qb0 = Qeos;
			state = 1;
		} else
			Qb = tmpQ;
	}

	/** do nothing * */

	private static void advanceTime() {
	}

	private static void advanceDelayTime2() {
		if (localTime > td2) {
			// dt is cut by the amount localTime overshot td2, so the rising phase starts on the
			// delay boundary.
			dt = dt0 - (localTime - td2);
			if (loToHi) {
				state = 1; /** State totally OFF now becomes rising active */
			}
			/* Start over a new count for the next state */

			localTime = 0;
		}
	}

	/**
	 * The depletion layer narrows by dx per step. On overshoot, dt is the step fraction actually
	 * needed. Example: dx=2 and an overshoot of 0.5 give dt=0.75*dt0.
	 */
	private static void decrementXd() {
		xd -= dx;
		if (xd < xdmin) {
			dt = dt0 - dt0 * (xdmin - xd) / dx;
			xd = xdmin;
			localTime = 0;
		}
	}

	private static void incrementXd() {
		/*
		 * Widen the depletion layer, but not beyond xdmax.
		 */
		xd += dx;
		// It is clamped without shortening dt. The next step then sees xd == xdmax.
		if (xd > xdmax)
			xd = xdmax;
	}

	/** find  new state */

	static void findState() {
		/*
		 * Base a decision. a) If Qb > Q_eos then SATURATED. b) If Qb
		 * <= 0 then CUTOFF. c) Otherwise ACTIVE.
		 */

		if (Qb > Qeos) {
			state = 2;
			// Only saturation fixes iC here. In the other states iC keeps its last value until the
			// next step.
			iC = Isat;
		} else {
			if (Qb <= 0) {
				state = 0;
			} else {
				state = 1;
			}
		}
		Qb0 = Qb;
		localTime = 0;
		dt = dt0;
	}

	/* Set Input voltage from High to Low and vicevers. */

	static void setLoToHi(boolean _loToHi) {

		/* Any change ? */

		if (loToHi != _loToHi) {
			/*
			 * Store the most recent Qb as Q_BASE0 for quick
			 * calculation in the following risingSat(),...
			 */

			Qb0 = Qb;

			loToHi = _loToHi;
			if (loToHi) {
				Vi = V2;
				iB = IB2;
			} else {
				Vi = V1;
				iB = IB1;
			}

			findState();
		}
	}

	static void setHi(double d) {
		V2 = d;
		// V2 feeds IB2, the delays and the depletion widths, so everything is recomputed.
		init();
	}

	static void setLo(double d) {
		V1 = d;
		init();
	}

	/**
	 * Computes the input time constants. tau2 adds the Miller-multiplied Cjc. av = -g*RC is
	 * negative, so tau2 exceeds tau1 whenever Cjc > 0.
	 */
	private static void estimate() {
		double VCE; /* active CE voltage */
		double g, tauT, r1, av;
		/* Take arithmetic mean of Vcc and Vcsat */
		VCE = 0.5 * (Vcc + Vcsat);
		g = (Vcc - VCE) / RC / VT;

		r1 = beta / g;
		tauT = g / (2 * Math.PI * fT);
		av = -g * RC;

		r1 = par(RB, r1);
		tau1 = r1 * tauT;
		/* Miller multiplied Cjc is added for tau2 */
		tau2 = r1 * (tauT - av * Cjc);
	}

	/**
	 * Parallel combination. Example: 10e3 and 10e3 give 5e3. A zero sum divides by zero.
	 */
	private static double par(double x, double y) {
		return x * y / (x + y);
	}

	static void setDeplWidth(double Na, double Nd) {
		double Vc;
		double scale;
		double Vb;
		Vc = VT * Math.log(Na * Nd / 1.0e20);
		/* 1.317e7 is 2*epsilon/q for silicon in cm units */
		scale = Math.sqrt(1.3170607625000002E07 * (1.0 / Na + 1. / Nd));
		// V1 is capped at Vbe so that Vc - Vb >= Vc - Vbe, keeping xdmax >= xdmin.
		Vb = (V1 >= Vbe ? Vbe : V1);
		xdmax = Math.sqrt(Vc - Vb) * scale;
		xdmin = Math.sqrt(Vc - Vbe) * scale;
		fracB = 1. / (1. + Nd / Na);
		// Because dt0 = td1/NDELAY, dx is a quarter of the width range, so the layer needs 4
		// steps. td1 and dt0 must be set before this runs.
		dx = (xdmax - xdmin) * dt0 / td1;
	}

	static void flip() {
		setLoToHi(!loToHi);
		// Time restarts at each edge. localTime and the state were already reset by findState.
		time = 0;
	}

	/** Initialize the data */

	static void init() {
		IB1 = (V1 - Vbe) / RB;
		IB2 = (V2 - Vbe) / RB;
		if (loToHi) {
			Vi = V2;
			iB = IB2;
		} else {
			Vi = V1;
			iB = IB1;
		}

		Isat = (Vcc - Vcsat) / RC;
		IBsat = Isat / beta;

		Qeos = taus * IBsat;
		QMiller = 0.5 * Qeos;

		tauIB1 = taus * IB1;
		tauIB2 = taus * IB2;

		Qmax = 0.98 * tauIB2;
		Qmin = 0.01 * Qeos;

		Icmin = 0.05 * Isat;

		estimate();

		N = IB2 / IBsat;

		/*
		 * Use this NN on the falling waveform.
		 */

		NN = -beta * IB1 / Isat;

		betaTau = beta / taus;

		/** compute delays */
		/*
		 * td1: charging Cje + Cjc through RB from V1 up to Vbe
		 */

		td1 = RB * (Cje + Cjc) * Math.log((V2 - V1) / (V2 - Vbe));
		td2 = CON / fT;

		// This needs N > 0.1, i.e. IB2 above a tenth of IBsat. Otherwise the log argument is
		// invalid and td3 becomes NaN.
		td3 = tau2 * Math.log(1.0 / (1.0 - 0.1 / N));

		tda = td1 + td2;
		td = tda + td3;

		// This needs N > 0.9 for a finite rise time.
		tr = tau2 * Math.log((1 - 0.1 / N) / (1 - 0.9 / N));

		// This needs IBsat > IB1 and IB2 > IB1 for a real value.
		ts1 = taus * Math.log((IB2 - IB1) / (IBsat - IB1));
		ts2 = tau2 * Math.log((1 + 1 / NN) / (1 + 0.9 / NN));
		tau = tau1;

		double temp22 = tau2 * Math.log((1 + 0.9 / NN) / (1 + 0.5 / NN));
		double temp12 = tau1 * Math.log((1 + 0.5 / NN) / (1 + 0.1 / NN));
		if (tau == tau2) {
			tf = tau2 * Math.log((1 + 0.9 / NN) / (1 + 0.1 / NN));
		}

		else if (tau == tau1) {
			tf = tau1 * Math.log((1 + 0.9 / NN) / (1 + 0.1 / NN));
		}

		else
			tf = temp12 + temp22;

		// findState here uses the previous dt0. The next two lines replace dt and dt0.
		findState();
		// The first step is a quarter of the base charging time td1.
		dt0 = td1 / NDELAY;
		dt = dt0;

		setDeplWidth(1.0e19, 1.0e17);
		xd = xdmax;
		Vo = Vcc - RC * iC;
	}
}
