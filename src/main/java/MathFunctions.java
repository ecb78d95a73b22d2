// Functions with numerical algorithm

public class MathFunctions
{

/**
 * Uses (e^x − e^−x)/2, so large |x| gives an infinite result.
 */
public static final double sinh(double x)
{ return (Math.exp(x) - Math.exp(-x))/2;
}

public static final double cosh(double x)
{ return (Math.exp(-x) + Math.exp(x))/2;
}
}
