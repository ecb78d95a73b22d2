// Total capacitance Cj + Cd (pF) versus voltage
class TotalCapacitance extends FunctionData2
 {
// Their f reads only SemiP, so one of each serves every TotalCapacitance, from its construction on.
private static JunctionCapacitance cj = new JunctionCapacitance(-0.5, 1.0);
private static DiffusionCapacitance cd = new DiffusionCapacitance(-0.5, 1.0);
/**
 * min and max bound this curve only, while cj and cd always use -0.5 to 1.0.
 */
public TotalCapacitance(double min, double max)
{ super(min, max); }
public double f(double v)
{
return cj.f(v) + cd.f(v);
}
} 
//end of class
