/**
 * A range of screen coordinates.
 */
class IntRange {
    /**
     * Both start at 0. Nothing here keeps min at or below max.
     */
    public int min, max;
}
