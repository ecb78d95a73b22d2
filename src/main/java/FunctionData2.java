/** Data set return by a function f(x) */

public abstract class FunctionData2 extends Data2 {
  protected FunctionData2(double xmin, double xmax) {
    super(xmin, xmax);
  }

  /**
   *  Custom function must be defined by this<br>
   *  prototype of function holds : y = f(x).
   */
  public abstract double f(double x);

  /** get x data series */
  public double[] getX() {
  	// 70 samples spaced by span/69, so the last x is xRange.max. Example: 0..69 gives 0..69.
  	double[] x = new double[NOPOINTS];
  	final double dx = (xRange.max - xRange.min) / (x.length - 1);
  	x[0] = xRange.min;
	for (int i = 1; i < x.length; ++i) {
		x[i] = x[i-1] + dx;
	}
	return x;
  } 

  /** get y data series */
  public double[] getY() {
  	// getX always returns a new array here, so the null check never triggers for this class.
  	final double[] x = getX();
  	if (x == null) return null;
  	double[] y = new double[x.length];
  	for (int i = 0; i < x.length; ++i) {
  		y[i] = f(x[i]);
  	}
	return y;
  }

  public void setRange() {
    setYRange();
  }
 
}
