// Diffusion capacitance (pF) versus forward voltage

class DiffusionCapacitance extends FunctionData2
 {
public DiffusionCapacitance(double min, double max)
{ super(min, max); }

public double f(double vF)
{
// The factor 1e12 turns farads into the picofarads of the result.
return 1e12*
 ((SemiP.A*PNFormula.q)/PNFormula.vT) * 
 (SemiP.Npo*SemiP.Ln + SemiP.Pno*SemiP.Lp) *
   Math.exp(vF/PNFormula.vT);
}
} 
//end of class
