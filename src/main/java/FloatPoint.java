/**
 * This class behaves mostly like java.awt.Point, but instead of
 * int x and int y instance variables, it has double x and double y,
 * to provide sub-pixel precision when required.
 */
public class FloatPoint {

    public FloatPoint () {
        this.x = 0;
        this.y = 0;
    }

    public FloatPoint (double x, double y) {
        this.x = x;
        this.y = y;
    }
    
    /**
     * Public fields with no bounds check; they keep sub-pixel doubles that a java.awt.Point would
     * truncate to ints.
     */
    public double x;
    public double y;
}
