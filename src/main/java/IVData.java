/**
 * Diode current at voltage v: Is·(exp(v/(n·vT))−1) for v≥0, otherwise a constant −Is.
 */
class IVData extends FunctionData2 {

	public IVData(double vBegin, double vEnd) {
        super(vBegin, vEnd);
    }
    
    public double f(double v) {
        if (v>=0) return SemiP.Is * (Math.exp(v/(SemiP.n * PNFormula.vT)) - 1);
        else return -SemiP.Is;
    }
}
