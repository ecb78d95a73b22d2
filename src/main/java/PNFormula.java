/**
 * Static p-n junction formulas for silicon and gallium arsenide, chosen by comparing the material
 * string to "Si" or "GaAs", which sets ni, the permittivity and the default diffusion
 * coefficients. Built-in potential is vT·ln(P0·N0/ni²). Depletion width uses max(V0+V, 0), so it
 * is zero once V ≤ −V0, and getX_n and getX_p split it by doping ratio. getCj divides getCj0 by
 * (1−V'/V0)^(1/(m+2)), and getCd sums the hole-side and electron-side diffusion capacitances built
 * from ni²/N0 or ni²/P0 and the diffusion lengths sqrt(D·T). Overloads that take a mobility use D
 * = vT·mobility instead of the fixed coefficients, including in the saturation current.
 */
class PNFormula {

    public final static double q = 1.6e-19;
    public final static double vT = 0.0259;
    public final static double ni_Si = 1.45e16;
    public final static double ni_GaAs = 9.0e12;
    public static final double E_0 = 8.8542e-12;    // in F/m
    public static final double E_Si = 11.9; // relative permittivity
    public static final double E_GaAs = 13.18;
    
    public static final double getV_0(String material, double P0, double N0) {
	double ni = 0;
	if (material=="Si") ni = ni_Si;
	else if (material=="GaAs") ni = ni_GaAs;
	return vT * Math.log(P0 * N0 / (ni * ni));        // in volts
    }

    public static final double getDepletionWidth(String material, double P0, double N0, double V) {
	double eps = 0;
	if (material=="Si") eps = 1.053626e-10;   // F/m
	else if (material=="GaAs") eps = 1.1669572e-10;
	return Math.sqrt( 2.0 * eps / q * (1.0/P0 + 1.0/N0) *
		java.lang.Math.max(getV_0(material, P0, N0)+V,0.0) );
    }

    public static final double getX_n(String material, double P0, double N0, double V) {
        return getDepletionWidth(material, P0, N0, V) * P0 / (P0+N0);
    }
    
    public static final double getX_p(String material, double P0, double N0, double V) {
        return getDepletionWidth(material, P0, N0, V) * N0 / (P0+N0);
    }
    
    public static final double getCj0(String material, double P0, double N0, double A, double m, double V) {
	double eps = 0, result = 0;
	if (material=="Si") eps = 1.053626e-10;   // F/m
	else if (material=="GaAs") eps = 1.1669572e-10;
        result = A * Math.pow( Math.pow(eps, m+1) * q * V / 
            ((m+2.0) * getV_0(material, P0, N0)), 1.0/(m+2) );
        return result;        // unit: Farad
    }

    public static final double getCj(String material, double P0, double N0, double A, double m, double V_prime, double V) {
	// Cj0 is computed at V and then divided by (1 - V'/V0)^(1/(m+2)). When V' reaches V0 the
	// divisor is 0 or the power is NaN.
	return getCj0(material, P0, N0, A, m, V) / 
                Math.pow(1.0 - V_prime / getV_0(material, P0, N0), 1.0/(m+2));        // unit: Farad
    }

    // diffusion capacitance (hole side); the factor is q / vT
    public static final double getCd_p(String material, double N0, double A, double V, double Tp_tao) {
        return A * q / vT *
		getPno(material, N0) * getLp(material,Tp_tao) * Math.exp(V/vT);
    }
   
    // diffusion capacitance (electron side); the factor is q / vT
    public static final double getCd_n(String material, double P0, double A, double V, double Tn_tao) {
        return A * q / vT * 
		getNpo(material, P0) * getLn(material,Tn_tao) * Math.exp(V/vT);
    }

    public static final double getPno(String material, double N0) {
	double ni = 0;
	if (material=="Si") ni = ni_Si;
	else if (material=="GaAs") ni = ni_GaAs;
	return ni*ni / N0;
    }

    public static final double getNpo(String material, double P0) {
	double ni = 0;
	if (material=="Si") ni = ni_Si;
	else if (material=="GaAs") ni = ni_GaAs;
	return ni*ni / P0;
    }
    
    public static final double getCd(String material, double P0, double N0, double A, double V, double Tp_tao) {
        return getCd_p(material, N0, A, V, Tp_tao) + 
                        getCd_n(material, P0, A, V, Tp_tao);
    }

    // diffusion length of electrons, sqrt(Dn * Tn) with Dn = 0.0035 (Silicon)
	// or 0.022 (GaAs)
    public static final double getLn(String material, double Tn) {
        double Min = 0; 
		double result = 0;
		if (material == "Si") {
			Min = 0.0035; 
			result = Math.sqrt(Min* Tn );   
		}
		else if (material == "GaAs") {
			Min = 0.022;
			result = Math.sqrt(Min* Tn );   
		}
		 
         
        return result;
    }

	// diffusion length of electrons for a given mobility
	public static final double getLn(String material, double Tn, double mobility) {
		double Dn = vT * mobility;
		return Math.sqrt(Dn * Tn);
	}

    // diffusion length of holes, sqrt(Dp * Tp) with Dp = 0.00125 (Silicon)
	// or 0.001 (GaAs)
    public static final double getLp(String material, double Tp) {
        double Mip = 0;
		double result = 0;
		if (material == "Si") {
			Mip = 0.00125; 
			result = Math.sqrt(Mip* Tp );   
		}
		else if (material == "GaAs") {
			Mip = 0.001;
			result = Math.sqrt(Mip * Tp);   
		}          
        return result;
    }

	// diffusion length of holes for a given mobility
	public static final double getLp(String material, double Tp, double mobility) {
		double Dp = vT * mobility;
		return Math.sqrt(Dp * Tp);
	}

    // saturation current with the default diffusion coefficients
    public static final double getIs(String material, double P0, double N0, double Tp, double Tn, double A) {
		double result = 0;
		double Min = 0, Mip = 0, lp = 0, ln = 0, ni = 0;
		if (material == "Si") {
			Mip = 0.00125;
			Min = 0.0035;
			 ni = ni_Si;
		}
		else if (material == "GaAs") {
			Mip = 0.001;
			Min = 0.022;
			ni = ni_GaAs;
		}

		lp = getLp(material, Tp);
		ln = getLn(material, Tn); 
		result = A * q * ni * ni * (Mip / (lp * N0 ) + Min / (ln * P0 ) );
		return result;
    }

	 // saturation current with specific mobilities
    public static final double getIs(String material, double P0, double N0,
		    double Tp, double Tn, double mobility_p, double mobility_n, double A) {
		double result = 0;
		double Dp =  vT * mobility_p;
		double Dn =  vT * mobility_n;
		double lp = 0, ln = 0, ni = 0;
		if (material == "Si") {
			ni = ni_Si;
		}
		else if (material == "GaAs") {
			ni = ni_GaAs;
		}

		lp = getLp(material, Tp, mobility_p);
		ln = getLn(material, Tn, mobility_n); 
		result = A * q * ni * ni * (Dp / (lp * N0 ) + Dn / (ln * P0 ) );
		return result;
    }

}
