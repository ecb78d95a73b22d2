/**
 * Supplies the right-hand side f(x,y) = 1/(coefficient*(1-sqrt((y-threshold)/scale))) that the
 * base class's get_yi step evaluates through K1 and K2; f ignores x.
 */
public class OlaDiffMethodOne extends OlaDiffMethod 
{		
	  /** Данные количественных и качественных параметров производной*/
	private double coefficient, threshold, scale;

	public void setParameters(double _coefficient, double _threshold, double _scale, double _y0)
	{ coefficient=_coefficient; threshold=_threshold;	scale=_scale; 
	  super.setParameters(_y0); }

	/**
	 * This overload keeps the scale already stored.
	 */
	public void setParameters(double _coefficient, double _threshold, double _y0)
	{ coefficient=_coefficient; threshold=_threshold; super.setParameters(_y0); }	
	
	/** Конструктор */
	public OlaDiffMethodOne( double _a, double _b, double _n, double _y0,
							 double _coefficient, double _threshold, double _scale)
	{
	  // For a=0, b=1, n=10 the base class takes a step of 0.1.
	  super(_a,_b,_n,_y0);
	  coefficient=_coefficient; threshold=_threshold; scale=_scale; 
	}  
	
	/** Функция, вычисляющая значение f(x,y) */
	protected double function_Fxy(double current_x, double current_y)
	{ return (1/(coefficient*( 1-Math.sqrt((current_y-threshold)/scale))));	}
																		
}
