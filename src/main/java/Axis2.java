import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

// Class Axis
public abstract class Axis2{
  /**
   * Starts true so a fresh axis reports a change before anything has been drawn.
   */
  private boolean conditionChanged = true;
  private Color axisColor = Color.lightGray;
  protected FloatRange vRange = new FloatRange();
  protected boolean skipEndLabl;     //skip the endpoints
  protected boolean skipBeginLabl;   //skip the endpoints
  protected int noOfTicks = 1;       // Number of ticks or labels
  protected double dV;               // increases from v0 to v1
  protected String unit = "";        // physical unit
// flags for tick and label sides
  protected boolean labelSide = false; // position of the labels, right side, X up
  protected boolean tickSide = true;  // position of the ticks
// conversion from value to screen units
  protected Conversion2 conversion;
// used for string format
  protected Format format = new Format();
  protected int labelWidth = 2;      // pixel scrwidth of a label string
  protected int zeroWidth;           // pixel scrwidth of a 0 string

  protected int labelDescent = 0; //pixel descent of a label string
  private boolean labelVisible = true;
  private double multiFactor = 1.0;  // the display value.
  protected boolean nameVisible = false;
  protected String name = "";                   // axis name;

  // locations , their movement and changed panel size will update the real locations.
  private AxisCoor axisCoor = null;
  private AxisCoor axisLoc = null;
  protected int[] loc = new int[3];  // loc[0] transverse loc, loc[1], loc[2] longitudinal locations
  protected boolean[] refMode = new boolean[3]; // false = absolute;   true = relative
  private int[] locIndex = new int[3];

  private boolean firstTime = true; // for font extent calculation
  private FontMetrics fm;

  protected Axis2(){
    for(int i=0; i<refMode.length; i++){
      loc[i] = 50; // default value
      refMode[i] = false;  // means absolute values;
      locIndex[i] = 0;
    }   
  } 
  

  public void init(){
  }

  public void draw(Graphics g){

    g.setColor(axisColor);
    findExtAxisCoordinates();   
    drawTickAndLabel(g); // for derived classes
  }
  
  public void setAxisColor(Color color){
    axisColor=color;
  }

  // Methods  for spatial information 
  // =====================================================================
  public void setNoOfTicks(int number){
    // Counts of 2 or less are ignored, so the previous tick count stays in effect.
    if (number > 2) noOfTicks = number;
  }

  public void setName(String nameIn){
    name = nameIn;
  }

  public void setNameVisible(boolean state){
    nameVisible = state;
  }

  public void setSigDigits(int digit){
    format.setSigDigits(digit);
  }

  public void skipBeginLabel(boolean skip){
    skipBeginLabl = skip;
  }

  public void skipEndLabel(boolean skip){
    skipEndLabl = skip;
  }
  
  public void setSpacingValue(double deltaV){
    // Zero would never advance the tick loop in drawTickAndLabel, so it is rejected and dV is left
    // unchanged.
    if(deltaV == 0) return;
    
    // the spacing takes the sign of the value range
    if(vRange.max >= vRange.min){
      if(deltaV > 0) dV = deltaV;
      else dV = -deltaV;
    } else{
      if(deltaV < 0) dV = deltaV;
      else dV = -deltaV;
    }

  } 

  public void setUnit(String s){
    unit = s;
  }

  public void setMultiFactor(double multiF){
    multiFactor = multiF;  // the display value.
  }

  void setConversion(Conversion2 dydx){
    conversion = dydx;
  }

  public void resetSpacingValue(){
    // Example: range 0 to 10 with 5 ticks gives dV = 2; a reversed range gives a negative dV.
    if(noOfTicks > 0)
      dV = (vRange.max-vRange.min)/noOfTicks;
  }

  public void resetNoOfTicks(){
    // Truncates toward zero: range 10 with dV 3 gives 3 ticks.
    if(dV != 0)
      noOfTicks = (int) Math.abs((vRange.max-vRange.min)/dV);
  }

  public void setLabelVisible(boolean set){
    labelVisible = set;
  }
       
  private void drawTickAndLabel(Graphics g){
    // Without a spacing the loop would never step; one step over the whole range leaves only the
    // two endpoints.
    if(dV ==0) setSpacingValue(getVRange()); // default: the whole range
     
    double v =vRange.min;
    // Stops on whichever comes first, leaving the range or reaching noOfTicks, so a tiny dV cannot
    // loop without end.
    for(int i=0; vRange.contains(v) && i<noOfTicks; ++i, v += dV){
      // Exact double comparison: only labels that land exactly on an endpoint are skipped.
      if((v!=vRange.min || !skipBeginLabl) &&(v!=vRange.max || !skipEndLabl) )
	drawAxisLabel(g, v); // Axis Label
    }
    // The name takes the place of the final label at the max end, so the two are never drawn
    // together.
    if(nameVisible) drawAxisName(g);
    else if(!skipEndLabl) drawAxisLabel(g, vRange.max); //draw the last one
  }

  private void drawAxisLabel(Graphics g, double v){
    // Screen positions are measured from the begin location, so the value is offset by min before
    // conversion.
    int pos = conversion.toScr(v - vRange. min) + loc[1];
    if(labelVisible){
      String s = format.formE(v/multiFactor) + unit;  // multiple of the display value
      // Font metrics are read once from the first Graphics and reused; later font changes do not
      // update zeroWidth or labelDescent.
      if(firstTime){
        fm = g.getFontMetrics();
        zeroWidth = fm.stringWidth("0");
        labelDescent = fm.getDescent();
        firstTime=false;
      }
      // Updated per label because subclasses read labelWidth when centring or right-aligning the
      // text.
      labelWidth = fm.stringWidth(s);
      drawLabel(g, pos, s);
    }
    drawTick(g, pos);
  }

  private void drawAxisName(Graphics g){
    // The name sits at the max end of the axis, where the last label would otherwise go.
    int pos = conversion.toScr(vRange.max - vRange.min) + loc[1];
    if(labelVisible){
      if(firstTime){
        fm = g.getFontMetrics();
        zeroWidth = fm.stringWidth("0");
        labelDescent = fm.getDescent();
        firstTime=false;
      }
      labelWidth = fm.stringWidth(name);
      drawLabel(g, pos, name);
    }
  }

  // to be implemented by sub-classes
  protected void drawTick(Graphics g, int pos){
        
  }

  protected void drawLabel(Graphics g, int pos, String label){
    
  }
    
    

    
  // range
  public void setVBeginEnd(double begin, double end){
    vRange.min = begin;
    vRange.max = end;
    conditionChanged = true;
  }

  /**
   * Shares the caller's range object, so later changes to it are seen by this axis.
   */
  public void setExtVRef(FloatRange vRang){
    vRange = vRang;
  }
  
  public double getVBegin(){ 
    return vRange.min;
  }

  public double getVEnd(){ 
    return vRange.max;
  }

  // spatial     
  public void setBegin(int b, double v){
    // A negative pixel location keeps the current begin location and reference mode, but the value
    // is still set.
    if(b >= 0){
      refMode[1] = false;
      loc[1] = b;
    }
    vRange.min = v;
  }

  public void setEnd(int e, double v){
    if(e >= 0){
      refMode[2] = false;
      loc[2] = e;
    }
    vRange.max = v;
  }
 
  public void setBeginEnd(int b, int e){
    if(b >= 0){
      refMode[1] = false;
      loc[1] = b;
    }
    if(e >= 0){
      refMode[2] = false;
      loc[2] = e;
    }
  }
  
  public abstract void setBeginEndRelative(double base0, double base1, Canvas canvas);
  
  public void setBeginEndRelative(Canvas canvas){
    setBeginEndRelative(0.0,1.0, canvas);    
  }

  public int getBegin(){
    // A relative begin follows the shared coordinate source; otherwise the stored pixel value is
    // used.
    if(axisCoor != null && refMode[1]) return axisCoor.getCoordinate(
						       locIndex[1]);
    else return loc[1];
  }  

  public void setLocation(int l){
    if(l >= 0) {
      refMode[0] = false;
      loc[0] = l;
    }
  }

  public int getLocation(){
    return loc[0];
  }


  public abstract void setLocRelative(double base0, Canvas canvas);
  
  public void setLocRelative(Canvas canvas){
    setLocRelative(0.5, canvas);    
  }

  public int getRange(){
    if(axisCoor != null && refMode[1] && refMode[2])
      return (axisCoor.getCoordinate(locIndex[2]) - axisCoor.getCoordinate(
									   locIndex[1]));
    else return (loc[2]-loc[1]);
  }
  

  public double getVRange(){
    return vRange.max - vRange.min;
  }

  public void setChanged(boolean state){
    conditionChanged = state;
  }

  public boolean hasChanged(){
    return conditionChanged;
  }

  public void setAxisCoorRef(AxisCoor axisCoor, int index1, int index2){
    this.axisCoor = axisCoor;    
    // Without a coordinate source the first call throws, so neither index is stored and both ends
    // stay absolute.
    try{  
      setExtIndex("begin", index1);
      setExtIndex("end", index2);
    } catch(AxisCoorNotSetException e){
      // no coordinate reference: keep the absolute locations
    } 
  }

  public void setAxisLocRef(AxisCoor axisCoor, int index){
    this.axisLoc = axisCoor;
    refMode[0]= true;
    locIndex[0] = index;
  }

  public void setAxisCoorRef(AxisCoor axisCoor){
    this.axisCoor = axisCoor;
  }

  public void setExtIndex(String location, int index) 
    throws AxisCoorNotSetException{
    // Relative mode needs a source to read from, so the call fails before any index is stored.
    if(axisCoor == null) throw new AxisCoorNotSetException();
    if(location.equals("begin")){
      locIndex[1] = index;
      refMode[1] = true;
    }  else if(location.equals("end")){
      locIndex[2] = index;
      refMode[2] = true;
    }
    // Pulls the referenced coordinates into loc straight away instead of waiting for the next
    // draw.
    findExtAxisCoordinates();
  } 

  protected void findExtAxisCoordinates(){
    if(axisLoc != null && refMode[0]){
	loc[0] = axisLoc.getCoordinate(locIndex[0]);
    }
    if(axisCoor != null){
      // Starts at 1 because index 0, the transverse location, follows axisLoc, not axisCoor.
      for(int i=1; i<refMode.length; i++){
	if(refMode[i])
	  loc[i] = axisCoor.getCoordinate(locIndex[i]);
      }
    } 
  }


}
