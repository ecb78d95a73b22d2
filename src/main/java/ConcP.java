/**
 * Evaluates f(d) as the absolute value of a prefactor times sinh(SemiP.W_L_scale - d), which is
 * zero at d = W_L_scale. The prefactor, SemiP.Pno / sinh(W_L_scale) times (exp(V / PNFormula.vT) -
 * 1), is zero while SemiP.v is at most 0.001. setV recomputes it, raising V in [0, 0.001) to
 * 0.001.
 */
class ConcP extends FunctionData2 {

    private static MathFunctions mathF = new MathFunctions();
    private double dPn1;

    public ConcP(double beginV, double endV) {
        super(beginV,endV);
        if ( SemiP.v > 0.001 )
            dPn1 = SemiP.Pno / MathFunctions.sinh(SemiP.W_L_scale) *
            (Math.exp(SemiP.v/PNFormula.vT) - 1 );
        else
            dPn1 = 0.0;
    } 


    public double f(double d) {
        return Math.abs( dPn1 * MathFunctions.sinh( SemiP.W_L_scale - d) ) ;
    }

    public void setV ( double d ) {
        if ( d < 0.001 && d>= 0) 
	    d = 0.001;
        if ( SemiP.v > 0.001 )
            dPn1 = SemiP.Pno / MathFunctions.sinh(SemiP.W_L_scale) *
            (Math.exp(d/PNFormula.vT) - 1 );
        else
            dPn1 = 0.0;
    }

} // end of class ConcP
