import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/** This class provides methods for drawing an axis based on the 
 * information from outside and contained in the class.
 */
 public abstract class Axis2 {
   
    // if log scale is used
    protected boolean  logScale=false;

    // flag that indicates if basic axis condition has changed.
    private boolean conditionChanged;
 
    private Color axisColor;
    protected FloatRange vRange;  
    
    protected boolean skipEndLabl;
    protected boolean skipBeginLabl;
    protected int noOfTicks;
    protected double dV; // value spacing
    protected String unit;
 
    // if label be on left (right) hand side of a vertical axis
    protected boolean labelSide;
    protected boolean tickSide; 
    
    protected Conversion2 conversion;
    // use formating to put axis label to a given number of digits
    protected Format format;

    protected int labelWidth;
    protected int zeroWidth; // (width of  string "0")
    protected int labelDescent;


    
    // Axis is anchored by its axis coordinates with index here. 
    private AxisCoor axisCoor;
    // Use this axisCoor if exists and anchored 
    private AxisCoor axisLoc;
    /**
     * loc[0] is the base-line position, and loc[1] and loc[2] are the begin and end positions
     * along the axis.
     */
    protected int[] loc;
    protected boolean[] refMode;
    private int[] locIndex;
   
    // label font metrics are measured only once, on the first label drawn
    private boolean firstTime=true;

    /** Number of ticks default to 1, no unit, and the axis
    * positions default to 50.
    */
     public Axis2 (){
       conditionChanged = true;
       vRange = new FloatRange();
       noOfTicks=1;
       labelSide=false;  
       tickSide=true;  
       unit = "" ;
       skipBeginLabl=false;
       skipEndLabl=false;
       format = new Format();
       // enough room to display a valid value string
       labelWidth=2;
       labelDescent=0;
       axisCoor =null;
       axisLoc=null;
       loc= new int [3]; // "loc[] is of size 3
       refMode=new boolean[3];
       locIndex=new int[3];
       for(int i=0;i<refMode.length;i++) {
         loc[i]=50;  // put it in middle.
         refMode[i]=false;
         locIndex[i]=0;
       }
    }

     /** Here to make lazy init work.*/
     public void init(){
    }
    
    /** Base the axis position on coordinates and draw it, including
    * tick and label. <tt>g</tt> is a graphics object. 
    */
    public void draw( Graphics g) { 
      g.setColor(axisColor);
      // Coordinates are refreshed from any external reference before ticks are placed, so
      // positions follow the latest layout.
      findExtAxisCoordinates();
      drawTickAndLabel(g); 
    }
    
    /** Set the color for all items associated
    * with the axis inluding axis line, tick, tick label, thick scale line, 
    * and grid line. 
    */
     public void setAxisColor(Color c){
       this.axisColor=c;
     }
    
    /** Set the number of ticks. Works if not less than 3. 
    * @param no  number of ticks
    */
    public void setNoOfTicks( int no ) { 
      // The stored count is intervals, one less than the ticks asked for: 4 ticks give 3
      // intervals. Values of 2 or less are ignored.
      if (no > 2) noOfTicks=no-1;
    }
    
    /** Set number of digits to keep by the method
    * <tt>Format.setSigDigits()</tt>.
    */
    public void setSigDigits(int sig) {
      format.setSigDigits(sig);
    }
    
    /** Determine if the first label be omitted */
    public void skipBeginLabel( boolean b ){ 
       skipBeginLabl=b; 
    }
    
    /** Determine if the last label be omitted */
    public void skipEndLabel( boolean b ){skipEndLabl=b;}
    
    public void setSpacingValue(double d) { 
      // Zero is ignored. The sign of dV is made to follow the range direction: for a range 10..0,
      // a d of 2 is stored as -2.
      if (d==0.0) return;
      
      if (vRange.max >= vRange.min){
	if (d>0) dV=d;
	else dV= -d;
      }
      else{
	if (d<0) dV=d;
	else dV= -d;
      }
    }
    
    /** Set the unit */
    public void setUnit(String s) {unit=s;}

    /** Just to pass the conversion object to preparing labels
    * here. Call it from outside.
    * The method <tt>setFactor(int,FloatRange)</tt> should be applied 
    * to the object before passing it to class Axis.
    */
    void setConversion(Conversion2 conv) { conversion=conv;}
    
    /** Reset spacing value after setting the value range. So setting
    * spacing value and ticks can be in any sequence.
    */
    public void resetSpacingValue() {
      // The spacing divides the range into noOfTicks intervals: 0..1 with 4 intervals gives 0.25.
      if (noOfTicks >0 )
        dV = (vRange.max - vRange.min)/noOfTicks;
    }
    
    /** Reset no of ticks after setting the value range & dV. So setting
    * dV and ticks can be in any sequence.
    */
    public void resetNoOfTicks() {
      // The count is the number of whole intervals that fit: 0..1 with dV 0.3 gives 3.
      if (dV!=0)
        noOfTicks = (int) Math.abs((vRange.max - vRange.min)/dV);
    }
         
    /** Draw ticks and label for this axis instance. 
    * There is no check for keeping labels as following ticks 
    * too close and overlapping.
    * @param g graphics object
    */
    private void drawTickAndLabel(Graphics g){

      // With no spacing set, one step spans the whole range, giving ticks only at the two ends.
      if (dV==0) setSpacingValue(getVRange());

      double v=vRange.min; 
      int k=0;
      // The counter limits the loop to noOfTicks steps, so rounding drift in v cannot add extra
      // ticks. The end value is drawn separately below. For -0.5..1.0 with dV 0.5 and 3 intervals,
      // the loop draws -0.5, 0 and 0.5, then 1.0 is drawn after it.
      while ( vRange.contains(v) && k < noOfTicks ) {
        // omit labels at the begining and/or at the end
        if (!(v == vRange.min && skipBeginLabl )&& 
            !(v == vRange.max && skipEndLabl )
           ){
          drawAxisLabel(g, v);
        }
        v+=dV;
        k++;
      }
      if (!skipEndLabl)
        drawAxisLabel(g, vRange.max);       
    }
       
    /** Draw both ticks and labels for the axis line
    * @param v value of the tick & label
    */
    private void drawAxisLabel(Graphics g, double v){
      // The tick position is the offset from the begin position loc[1]. setConversion must have
      // been called before drawing.
      int pos= conversion.toScr(v-vRange.min)+loc[1]; 
      String label= format.formE(v)+unit;
      // Measure the first label once; later labels reuse its width.
      // It does not handle the case where string length changes
      // because of changing max or min.
      if (firstTime) {
        FontMetrics fontM=g.getFontMetrics();
        labelWidth=fontM.stringWidth(label);
        zeroWidth=fontM.stringWidth("0");
        labelDescent=fontM.getDescent();
        firstTime=false;
      }
      drawTick(g, pos); 
      drawLabel(g, pos, label);
    }

    /** Place tick on upside for <tt>AxisX</tt> or on left side for <tt>AxisY</tt>.
    * Call it from any class of <tt>Axis</tt>
    * @param g graphics object
    * @param pos tick position
    */
    protected void drawTick(Graphics g, int pos){}
    /** Place label on underside for <tt>AxisX</tt> or on right side for <tt>AxisY</tt>.
    * Call it from any class of <tt>Axis</tt>
    * @param g graphics object
    * @param pos label position equals to the position of tick adjacent to this label
    * @param label String of label tobe put
    */
    protected void drawLabel(Graphics g, int pos, String label){}
    
    /** Set new axis values.
    */
    public void setVBeginEnd(double b, double e){
      vRange.min=b;
      vRange.max=e;
      conditionChanged = true;
    }

    public void setExtVRef( FloatRange rangeRef ){
      // The range object is shared, not copied, so later changes made through rangeRef also move
      // this axis.
      vRange=rangeRef;
    }

    public double getVBegin(){
      return vRange.min;
    }

    public double getVEnd(){
       return vRange.max;
    }
    /** Normally put the whole axis within the given canvas region.
    * If <tt>loc[1]</tt> or <tt>loc[2]</tt> nagetive, use the 
    * original value. Here loc[1] is for beginning position
    * and <tt>loc[2]</tt> for ending position.
    * @param b distance of <tt>loc[1]</tt> 
    *     from the origin as in normal graphics coordinates
    * @param e distance of <tt>loc[2]</tt> from the origin 
    *     as in normal graphics coordinates
    */
    public void setBeginEnd(int b, int e){
      // A negative value leaves that end as it was, including any external reference mode.
      if (b>=0) {
        refMode[1]=false;
        loc[1]=b;
      }
      if (e>=0) {
        refMode[2]=false;
        loc[2]=e;
      }
    }

    /** Retrun the present value of begining of the position.
    */
    public int getBegin(){
      // if use external coordinates
      if (axisCoor!=null && refMode[1])
        return axisCoor.getCoordinate(locIndex[1]);
      else 
        return loc[1];
    }

    /** Normally put the whole axis within the given canvas region.
    * If <tt>loc[0]</tt> is nagetive, use the 
    * original value. Here loc[0]  is for the coordinate of 
    * the perpendicular direction of the axis from the axis origin.
    * For <tt>AxisX</tt> this origin is bottom; for <tt>AxisY</tt>
    * this origin is leftside.
    * @param l distance of <tt>loc[0]</tt> 
    *     from the above orgin as in normal graphics coordinates
    */
    public void setLocation(int l){
      if (l>=0) {
        refMode[0]=false;
        loc[0]=l;
      }
    }
    /** Retrun the present length of the axis line in graphics coordinates.
    */
    public int getRange(){
      // The external length is used only when both ends are in reference mode. Otherwise the local
      // positions are used.
      if (axisCoor!=null  && refMode[1] && refMode[2]){
          return axisCoor.getCoordinate(locIndex[2])
              - axisCoor.getCoordinate(locIndex[1]);
      }
      else {
          return loc[2]-loc[1];
      }
    }

    /** Retrun the value of current value range of the axis.
    */
    public double getVRange(){
      return vRange.max - vRange.min; 
    }

    /** Set flag for basic axis condition has changed. 
    */
    public void setChanged(boolean b){conditionChanged = b;}

    /** Get flag for basic axis condition has changed. 
    */
    public boolean hasChanged(){return conditionChanged;}

    /** Set external axis refernce coordinates whose
    * supports method <tt>getCoordinate()</tt> for
    * returning coordinate of the given coordinate index.
    * @param ac external <tt>AxisCoor</tt> object
    * @param io1 coordinate index of the begining of the axis
    * @param io2 coordinate index of the end of the axis
    */
    public void setAxisCoorRef( AxisCoor ac, int io1, int io2){
       // The reference is stored before the indices, so setExtIndex finds it set and does not
       // throw.
       axisCoor=ac;  
       conditionChanged = true;
       try{
         setExtIndex("begin", io1);
         setExtIndex("end", io2);
       }
       // should not happen because the class is set to the above
       // variable 
       catch (AxisCoorNotSetException e) {}
    }

    /** Set external axis refernce coordinates whose
    * supports method <tt>getCoordinate()</tt> for
    * returning coordinate of the given coordinate index.
    * @param ac external <tt>AxisCoor</tt> object
    * @param io coordinate index of the base line of the axis
    */
    public void setAxisLocRef( AxisCoor ac, int io){
        axisLoc=ac;  
        // From now on, loc[0] is read from ac on every draw until setLocation or setLocRelative
        // clears the mode.
        refMode[0]=true;
        locIndex[0]=io;
    }
    /** Set external axis refernce coordinates whose
    * supports method <tt>getCoordinate()</tt> for
    * returning coordinate of the given coordinate index.
    * The coordinate index can be set with the following method:
    * @param ac external <tt>AxisCoor</tt> object
    */
    public void setAxisCoorRef( AxisCoor ac){
        axisCoor=ac;  
    }
    
    /**
    * Only when coordinate object is ready, can set indexes.
    * @param where  "begin" or "end".
    * @param ix index defined in class such as <tt>AxisCoor</tt>
    * @throw AxisCoorNotSetException to inform caller to check
    *       if <tt>AxisCoor</tt> object set.
    */
    public void setExtIndex(String where, int ix)
            throws AxisCoorNotSetException {  
        // Any where other than "begin" or "end" changes no index, but the coordinates are still
        // refreshed.
        if (axisCoor==null) throw new AxisCoorNotSetException();
        else {
          if (where.equals("begin") ){
            locIndex[1]=ix;
            refMode[1]=true;
          }
          else if (where.equals("end")) {
            locIndex[2]=ix;
            refMode[2]=true;
          }
          findExtAxisCoordinates();
        }
    }
    
    /** Normally put the whole axis within the given canvas region.
    * This function is preferred to be implemented in the applet
    * by which part of the region an axis be sited could easily
    * be planed and shown.
    * @param b  axis line begining position/canvas width
    * @param e  axis line ending position/canvas width 
    * @param c  the canvas object for placing the axis
    */
    public abstract void setBeginEndRelative(double b, double e, Canvas c);

    /** Normally put the whole axis within the given canvas region.
    * Here loc[0]  is for the coordinate of 
    * the perpendicular direction of the axis from the axis origin.
    * @param l   relative distance of the axis base line from the origin as 
    *          in normal graphics coordinates as a fraction of canvas size
    * @param c  the canvas object for placing the axis
    */
    public abstract void setLocRelative(double l, Canvas c);
    
     public void setBeginEndRelative(Canvas c) {
      setBeginEndRelative( 0, 1, c );
    }

     public void setLocRelative(Canvas c) {
      setLocRelative( 0.5, c );
    }
    
    /** Calculate current axis coordinates from the external references
    * and set them to <tt>loc[0]</tt>, <tt>loc[1]</tt>, and <tt>loc[2]</tt>. 
    */
    protected void findExtAxisCoordinates(){

      // use totally external coordinates
      if (axisLoc!=null && refMode[0])
        loc[0]=axisLoc.getCoordinate(locIndex[0]);


      // use overall external coordinates
      if (axisCoor!=null){
        // The index starts at 1 because loc[0] comes from axisLoc, not axisCoor.
        for(int i=1;i<refMode.length;i++){
          if (refMode[i])
            loc[i]=axisCoor.getCoordinate(locIndex[i]);  
        }
      }
    }

    /** Internal distribution: Set <tt>logScale</tt>
    */
    public void set_logScale(boolean b) {
        logScale=b;
        // conversion must already be set, since the flag is passed on to it.
        conversion.set_logScale(b);
    }
}
