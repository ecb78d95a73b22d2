/**
 * Maps an integer index to a screen coordinate, so axes can take their locations from a shared
 * source.
 */
public interface AxisCoor{
  public int getCoordinate(int index);
}
