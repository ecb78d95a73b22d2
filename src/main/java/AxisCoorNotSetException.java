/**
 * Checked exception that Axis2.setExtIndex throws when no coordinate source has been set.
 */
public class AxisCoorNotSetException extends Exception{
  
}
