// Junction capacitance (pF) versus voltage

class JunctionCapacitance extends FunctionData2
 {
public JunctionCapacitance(double min, double max)
{ super(min, max); }

public double f(double vR)
{
// 1e12 scales to pF; at vR >= 0.55 a fixed 2*Cj0 replaces the formula.
if (vR < 0.55)
 {
 // For positive V_0, a negative vR makes the base exceed 1 and lowers the result below 1e12*Cj0.
 return 1e12*SemiP.Cj0 / 
  Math.pow((1 + (-vR)/SemiP.V_0), 1.0/(SemiP.m + 2));
 }
else
 {
 return 2e12*SemiP.Cj0;
 }
}
} 
//end of class
