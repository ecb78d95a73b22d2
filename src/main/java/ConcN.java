/**
 * Evaluates f(d) as the absolute value of a prefactor times sinh(SemiP.W_L_scale - d), which is
 * zero at d = W_L_scale. The prefactor, SemiP.Npo / sinh(W_L_scale) times (exp(V / PNFormula.vT) -
 * 1), is zero while SemiP.v is at most 0.001. setV recomputes it, raising V in [0, 0.001) to
 * 0.001.
 */
class ConcN extends FunctionData2 {

    private static MathFunctions mathF = new MathFunctions();

    private double dNp1;

    public ConcN(double beginV, double endV) {
        super(beginV,endV);
        if ( SemiP.v > 0.001 )
            dNp1 = SemiP.Npo / MathFunctions.sinh(SemiP.W_L_scale) *
            (Math.exp(SemiP.v/PNFormula.vT) - 1 );
        else
            dNp1 = 0.0;
    } 


    public double f(double d) {
        return Math.abs( dNp1 * MathFunctions.sinh( SemiP.W_L_scale - d) ) ;
    }

    public void setV ( double d ) {
        if ( d<0.001 && d>=0) 
	    d = 0.001; 
        if ( SemiP.v > 0.001 )
            dNp1 = SemiP.Npo / MathFunctions.sinh(SemiP.W_L_scale) *
            (Math.exp(d/PNFormula.vT) - 1 );
        else
            dNp1 = 0.0;
    }

} // end of class ConcN
