import java.util.Enumeration;
import java.util.Vector;

/** This class contains methods for conversion between real and 
* graphics coordinates (integer). The integer is used as graphics
* coordintates for drawing.
*/
public class Conversion2 {

    private double toScr;
    private double toPhys;
    // fraction of range for values to set up scaling.
    private double fillFactor = 1.0;

    // via define boolean to tell if it's using logscale,
    // at the beginning be false for linear scaling.
    protected boolean logScale=false;
    protected double [] toScr_log;
    protected int stepWidth_log;

    public Conversion2 ( ) {
	// initialize with scaling factor of 1.0.
        setPhysToScr(1.0);

    }

    public Conversion2 ( double scale ) {
        setPhysToScr(scale);
    }

    /** Convert a real value to graphics coordinate using factor.
    * @param value  a real value
    */
    public int toScr(double value) { return (int)(toScr*value+0.5);}

    /** Convert an array of real values to graphics coordinates,
    * using the logarithmic factors when <tt>logScale</tt> is set.
    */
    public int[] toScr(double[] d) {
      if (logScale) {
        int[] intArray = new int[d.length];
        // get the smallest value
        double r = 1E20;
        for (int k=0; k<d.length; k++) {
          r = Math.min(d[k], r);
        }
        for (int l=0; l<d.length; l++) {
          // This is the decade index: d = 50 gives log10 of about 1.69, plus 1, cast to 2. Values
          // below 0.1, 0 among them, fall in segment 0.
          int el = Math.max(0, (int) (Math.log(d[l])/Math.log(10)+1));
          // Each decade gets one step width, plus a linear offset inside it from the decade's
          // factor.
          intArray[l] = stepWidth_log*el+(int) (toScr_log[el]*d[l]+0.5);
        }
        return intArray;
      }
      else {
        int[] intArray = new int[d.length];
        for (int j=0; j<d.length;j++) {
          intArray[j] = (int) (toScr*d[j]+0.5);
        }
        return intArray;
      }
    }


    /** Convert a vector of Double values to a new vector of
    * Integer graphics coordinates.
    */
    public Vector toScr(Vector vec) { 
	if (vec==null) return null;     
	Vector vc = new Vector(vec.size()); 
	Enumeration em = vec.elements();
	while(em.hasMoreElements()){
	   int i = toScr( 
		    ((Double)(em.nextElement())).doubleValue() );
	   vc.addElement(new Integer(i));
	}   	 
	return vc;
    }


    /** Convert a coordinate to graphics coordinate using factor.
    * @param p  a coordinate
    */
    public int toScr(int p) { return (int) (toScr * p + 0.5 ); };

    /** Convert each row of real values to graphics coordinates.
    */
    public int [][] toScr(double[][] d) {
	int [][] iv = new int[d.length][];
	for ( int i=0; i<d.length; i++)
		iv[i] = toScr(d[i]);
	return iv;
    }


    /** Convert a vector of Double values into the given vector of
    * Integer graphics coordinates.
    */
    public void toScr(Vector vec, Vector vc) {
	int i;
	if (vec==null) return;     
	Enumeration em = vec.elements();
	// The target vector is emptied first, so it holds only the converted values.
	vc.removeAllElements();
	while(em.hasMoreElements()){
	   Double d=(Double)(em.nextElement());
	   i = (int)(toScr*d.doubleValue()+0.5);
	   vc.addElement(new Integer(i));
	}   	 
    }
	

    /** Convert a graphics coordinates to a physics unit.
    * @param p  a graphics coordinates of x or y
    */
    public double toPhys(int p) { return toPhys*p; };

    /** Set conversion factor of physics unit to graphics
    * coordinates unit.
    */
    public void setPhysToScr(double scale){
      // A zero scale is ignored, so that toPhys is never set to 1/0.
      if (scale !=0){
        toScr = scale;
	toPhys = 1/scale;
      }
    }
 
    /** Set conversion factor of graphics axis to physics coordinates unit.
     * Use value of <tt>fillFactor</tt> added to the factor
     * for filling the range of the axis by the plot.
     */
    public void setFactor(int rangePixelLength, double rangePhysVal){
      // if not logarithmic scale
      if(!logScale) {
        // A fill factor below 1 leaves unused pixels: 0.8 over 400 pixels for a range of 2 gives
        // 160 per unit.
        toScr = (fillFactor*rangePixelLength)/rangePhysVal;
        if (toScr != 0) toPhys =  1/toScr;
      }
    }
    /** Set conversion factor of graphics axis to physics coordinates unit.
     * Use value of <tt>fillFactor</tt> added to the factor
     * for filling the range of the axis by the plot.
     */
    public void setFactor(int rangePixelLength, FloatRange fr){
      if(logScale) {
        // This is the number of decades plus one: max 1000 gives 3 + 2 = 5 segments, each
        // rangePixelLength/5 wide.
        int r = (int) (Math.log(fr.max)/Math.log(10)) + 2;
        toScr_log = new double[r];
        stepWidth_log=rangePixelLength/r;
        for (int i=0; i<r; i++) {
          // Segment 0 maps linearly from 0. Later segments map the span from 10^(i-1) to 10^i onto
          // one step.
          if (i==0) toScr_log[i]= fillFactor*stepWidth_log;
          else toScr_log[i]= fillFactor*stepWidth_log/(Math.pow(10,i)-Math.pow(10,i-1));
        }

      }
      else setFactor(rangePixelLength, fr.max-fr.min);
    }

    /** Set conversion factor of graphics axis to physics coordinates unit.
     * This is a convenient form for users.
     * Use value of <tt>fillFactor</tt> added to the factor
     * for filling the range of the axis by the plot.
     */
    public void setFactor(IntRange b, FloatRange v){
      setFactor( b.max - b.min, v.max - v.min );
    }

    /** Set factor for filling method. Default at 1.
      */
    public void setFillFactor(double ff){
      // Values outside the range (0, 1] are ignored.
      if (ff>0 && ff<=1.0) {
        // The current factor is rescaled by the ratio of old to new fill: moving from 1.0 to 0.8
        // multiplies toScr by 0.8.
        double rf = ff/fillFactor;
	toScr = rf*toScr;
        if (toScr != 0) toPhys = 1/toScr;
        fillFactor = ff;
      }
    }
    /** Return factor for filling method.
      */
    public double getFillFactor() {
      return fillFactor;
    }
    /** Reset logScale boolean
    */
    public void set_logScale(boolean b) {
      logScale=b;
    }
}
