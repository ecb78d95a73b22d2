// Scaled diode current versus forward voltage

class MyData2 extends FunctionData2
 {
public MyData2(double min, double max)
{ super(min, max); }

public double f(double vF)
{
// 0.0259 V is the thermal voltage, and 1.6e-19 C is the electron charge.
return 1e12*
 ((SemiP.A*1.6e-19)/0.0259) * 
 (SemiP.Npo*SemiP.Ln + SemiP.Pno*SemiP.Lp) *
   Math.exp(vF/0.0259);
}
} 
//end of class
