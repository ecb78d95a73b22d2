/**
 * Solves y' = f(x,y) by Heun's two-stage scheme: y(i) = y(i-1) + (K1 + K2)/2.
 */
abstract public class OlaDiffMethod 
{
	  /** Данные аргумента и длины шага */
	private double startX, endX, stepSize;	
	  /** Первоначальное значение параметра */
	private double yInit;	

	  /** Функция, вычисляющая значение f(x,y) */		
	abstract protected double function_Fxy(double current_x, double current_y);
	
	  /** Функция, вычисляющая K1 */
	protected double K1(double current_x, double current_y)		
	{ return stepSize*function_Fxy(current_x, current_y); }		
	  /** Функция, вычисляющая K2 */
	protected double K2(double current_x, double current_y)		
	{ return stepSize*function_Fxy(current_x+stepSize,current_y+K1(current_x,current_y)); }
		
	  /** Конструктор */
    public OlaDiffMethod(double _a, double _b, double _n, double _y0)	
    {
      yInit	= _y0;
      startX = _a;
      // The step is (b - a)/n, so a=0, b=1, n=10 gives 0.1. Point i lies at startX + i*stepSize.
      stepSize = ( _b - _a ) / _n;
    }
		
	 /** Функция, инициализирующая начальные значения */
	protected void setParameters(double _y0)
	{ yInit	= _y0; }

	/** Возвращает  i-е значение y */
	public double get_yi( int i )						
	{
	  double tmp;
  
	  if( i == 0 )
	    return yInit;
	  else
	  {
	    // Each call rebuilds every earlier point by recursion, so both the work and the call depth
	    // grow with i.
	    tmp=get_yi(i-1);
	    // K2 evaluates f at the far end of the step, using the Euler estimate y + K1. Averaging
	    // the two slopes gives the new value.
	    return ( tmp + 0.5 * ( K1(startX+(i-1)*stepSize, tmp) +
							   K2(startX+(i-1)*stepSize, tmp) ) );
      }
	}
}
