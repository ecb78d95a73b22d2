/**
 * A family of curves y = f(x, p): one curve over getX() for each parameter value of getParam().
 */
abstract class FunctionData {
    /**
     * Starts empty rather than null, so getNameP returns null only after setNameP(null).
     */
    private String nameP = "";

    public FunctionData() {
    }

    protected abstract double f(double x, double p);

    /** Subclasses that keep an x range set it here. */
    protected void setXRange() {
    }

    public abstract double[] getX();

    public abstract double[] getParam();

    /** Whether the curve at the current parameter and its spot are drawn. */
    public abstract boolean isCurrentDrawable();

    /**
     * getY only delegates; a subclass defines its curve through f alone.
     */
    public double getY(double x, double p) {
        return f(x, p);
    }

    /** The name shown with each curve's parameter, as in "Vgs=-0.3". */
    public void setNameP(String nameP) {
        this.nameP = nameP;
    }

    public String getNameP() {
        return nameP;
    }
}
