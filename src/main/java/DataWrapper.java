/**
 * The current point of a PlotCanvas: the parameter of the current curve and the x of the spot,
 * which sits on that curve.
 */
class DataWrapper {
    private FunctionData data;
    private double currentP, currentX;
    private boolean showSpot;

    public DataWrapper(FunctionData data) {
        this.data = data;
    }

    public void setCurrentP(double p) {
        currentP = p;
    }

    public void setCurrentX(double x) {
        currentX = x;
    }

    public void showCurrentSpot(boolean show) {
        showSpot = show;
    }

    public FunctionData getFunctionData() {
        return data;
    }

    public double getCurrentP() {
        return currentP;
    }

    public double getCurrentX() {
        return currentX;
    }

    /**
     * y is not stored. It is evaluated from the function data on each call, so it follows later
     * changes to currentX and currentP.
     */
    public double getCurrentY() {
        return data.getY(currentX, currentP);
    }

    public boolean isCurrentSpotShown() {
        return showSpot;
    }
}
