/**
 * Abstract base for a plotted data series: subclasses supply matching X and Y arrays, and this
 * class keeps their value ranges and two visibility flags. The no-argument constructor derives
 * both ranges from the data. The two-argument one fixes the X range and derives only the Y range.
 * getRange scans for the minimum and maximum, so for {3, 1, 4} it returns 1 to 4, and an empty
 * array throws. Because the constructors call getX and getY, subclasses must return valid arrays
 * before their own constructors run.
 */
public abstract class Data2 {
    public static final int NOPOINTS = 70;

    protected FloatRange xRange;
    protected FloatRange yRange;
    protected boolean curveVisible;
    protected boolean currentSpotVisible;

    protected Data2() {
        init();
        setRange();
    }

    protected Data2(double x1, double x2) {
        init();
        setXRange(x1, x2);
        setYRange();
    }

    private void init() {
        xRange = new FloatRange();
        curveVisible = true;
        currentSpotVisible = false;
    }

    public void setRange() {
        setXRange();
        setYRange();
    }

    protected FloatRange getRange(double[] d) {
        double x1 = d[0], x2 = d[0];
        for (int i = 1; i < d.length; i++) {
            if (d[i] > x2) x2 = d[i];
            if (d[i] < x1) x1 = d[i];
        }
        return new FloatRange(x1, x2);
    }

    public void setYRange() {
        yRange = getRange(getY());
    }

    public void setXRange() {
        xRange = getRange(getX());
    }

    public void setXRange(double x1, double x2) {
        xRange.min = x1;
        xRange.max = x2;
    }

    public FloatRange getXRange() {
        return xRange;
    }

    public FloatRange getYRange() {
        return yRange;
    }

    public abstract double[] getX();

    public abstract double[] getY();

    public void setCurveVisible(boolean b) {
        curveVisible = b;
    }

    public boolean isCurveVisible() {
        return curveVisible;
    }

    public void setCurrentSpotVisible(boolean b) {
        currentSpotVisible = b;
    }

    public boolean isCurrentSpotVisible() {
        return currentSpotVisible;
    }

}
