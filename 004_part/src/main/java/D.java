// Total capacitance Cj + Cd (pF) versus voltage
class D extends FunctionData2
 {
// Their f reads only SemiP, so one of each serves every D, from its construction on.
private static MyData cj = new MyData(-0.5, 1.0);
private static MyData2 cd = new MyData2(-0.5, 1.0);
public D(double min, double max)
{ super(min, max); }
public double f(double v)
{
return cj.f(v) + cd.f(v);
}
} 
//end of class
