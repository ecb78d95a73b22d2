/**
 * A range of physical values; min and max may come in either order.
 */
class FloatRange {
    public double min, max;

    public FloatRange() {
    }

    /**
     * No order is enforced; contains compares against the smaller and larger end.
     */
    public FloatRange(double min, double max) {
        this.min = min;
        this.max = max;
    }

    // True at both ends.
    public boolean contains(double v) {
        return Math.min(min, max) <= v && v <= Math.max(min, max);
    }
}
