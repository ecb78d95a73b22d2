import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Models and draws a bipolar transistor as a bar divided into collector, base and emitter regions,
 * together with its contacts, region letters and junction depletion bands. The constructor fixes
 * the bounds first, then the region lengths, then the junction lines jE and jC, and finally the
 * contact points. Each setter that changes orientation repeats this chain, because each step reads
 * fields that the step before it wrote. Doping concentrations become the split fractions fE and
 * fC, which the depletion methods use to divide a given pixel width across each junction.
 */
class BJT{

  private int x;
  private int y;
  private int length; // beam direction
  private int width;  // perpendicular to the beam direction
  /**
   * Vertical means length runs down the screen; otherwise length runs to the right.
   */
  private boolean vertical = true;   // concentration upright
  private boolean npn;

  private boolean upRightB = false;
  /**
   * When true, the emitter sits at the top (vertical) or at the right (horizontal), and the
   * collector sits at the other end.
   */
  private boolean upRightE = false; // reference to the sample beam initial 
  // direction
 
  private int tContact = 3;
  private int wEC;
  private int wBase;
  private Point pE = new Point(0,0);  // location of emitter contact
  private Point pC = new Point(0,0);
  private Point pB = new Point(0,0);

  /**
   * Screen y (vertical) or x (horizontal) of the emitter-base and collector-base junction lines.
   */
  private int jE; // x/y location of e-b junction 
  private int jC;
  private int lenB, lenC; // length respect the single junction structure
  /**
   * Right edge and bottom edge of the bar, derived in setOtherBounds.
   */
  private int xR, yBottom;   // additional locations

  /**
   * Share of each depletion width that is assigned to one side of the junction; fE is drawn and
   * labelled as xp.
   */
  private double fE, fC;
  private Color cBase;
  private Color cEmitter;
  private Format format ;
  private boolean writeEjDeplWidth;

  public BJT(int x, int y, int width, int length){
    
    // setRect computes contact widths while lenB is still 0, so setLengthBC recomputes them once
    // the lengths are known.
    setRect(x, y, length, width);
    setOtherBounds();
    setLengthBC(0.33, 0.33);
    setContactWidth();
    setJunctionPosition();
    setContactPosition();
    setTypeNPN(true);
    setConc(1.e19, 1.e17, 1.e15);
    format = new Format(2);
    writeEjDeplWidth = true;
  }

  public Point getBase(){return pB;}
  public Point getEmitter(){return pE;}
  public Point getCollector(){return pC;}
  public int getEJunction(){return jE;}
  public int getCJunction(){return jC;}
 
  public void setConc(double concE, double concB, double concC){
    
    if(concE > 0 && concB > 0 && concC > 0){  
      // With the defaults 1e19, 1e17 and 1e15, fE = 1e19/1.01e19 ≈ 0.990 and fC = 1e15/1.01e17 ≈
      // 0.0099. If any concentration is not positive, the previous fractions stay unchanged.
      fE = concE/(concE+concB);
      fC = concC/(concB+concC);
    }
  } 

  public void setUpRightB(boolean upright){
    if(upRightB != upright){
      upRightB = upright;
      // Only contact points depend on upRightB; the junction lines do not.
      setContactPosition();
    }
  }  
  
  public void setUpRightE(boolean upright){
    if(upRightE != upright){
      upRightE = upright;
      setJunctionPosition();
      setContactPosition();
    }
  }

  private void setContactWidth(){
    // The base contact is half the base length, and the emitter and collector contacts are half
    // the bar width.
    wBase = (int) (lenB/2);
    wEC = (int) (width/2);
  }
  
  private void setContactPosition(){
    // The junction lines are refreshed first because the base contact is centred between jE and
    // jC.
    setJunctionPosition();

    if (vertical){
      pE.x = x + width/2;
      pC.x = pE.x;
      if(upRightE){
	pE.y = y-tContact;
	pC.y = yBottom+tContact;
      }
      else{
	pC.y = y-tContact;
	pE.y = yBottom+tContact;
      }
      if(upRightB) pB.x = xR + tContact;
      else  pB.x = x - tContact;
      pB.y = (jE + jC)/2;
    }    
 
    else{  // beam: x -> xR
      pE.y = y + width/2;
      pC.y = pE.y;
      if(upRightE){
        pE.x = xR + tContact;
        pC.x = x - tContact;
      }
      else{
        pE.x = x - tContact;
        pC.x = xR + tContact;
      }
      if(upRightB) pB.y = y - tContact;
      else pB.y = yBottom + tContact;
      pB.x = (jE+jC)/2;
    }
  }

  private void setRect(int x, int y, int length, int width){
    this.x = x;
    this.y = y;
    this.length = length;
    this.width = width;
    setContactWidth();
    setOtherBounds();
  }

  private void setLengthBC(double ratioB, double ratioC){
    // Each length is rounded to the nearest pixel; for example, a length of 90 with a ratio of
    // 0.33 gives (int)30.2 = 30.
    lenB = (int) (ratioB*length + 0.5);
    lenC = (int) (ratioC*length + 0.5);
    setJunctionPosition();
    setContactWidth();
  }

  private void setJunctionPosition(){
    if(vertical){
      if(upRightE){  // beam direction upward
	jC = yBottom - lenC;
	jE = jC - lenB;
      }
      else{
	// Example: with y=10, lenC=30 and lenB=30, jC=40 and jE=70. The collector occupies 10–40, the
	// base 40–70, and the emitter lies below.
	jC = y + lenC;
	jE = jC + lenB;
      }
    }   else{
      if(upRightE){
	jC = x + lenC;
	jE = jC + lenB;
      }
      else{
	jC = xR - lenC;
	jE = jC - lenB;
      }
    }
  }


  private void setOtherBounds(){
    if(vertical){
      xR = x + width;
      yBottom = y + length;
    } else{
      xR = x + length;
      yBottom = y + width;

    }
  } 
  
  public void setVertical(boolean vert){
    if(vertical != vert){  
      vertical = vert;
      // Bounds, junctions and contacts must be recomputed in this order, since each step reads the
      // values produced by the one before.
      setOtherBounds();
      setJunctionPosition();
      setContactPosition();
    }
  }


  public void setTypeNPN(boolean yes){
    if(yes){
      cBase = Color.red;
      cEmitter = Color.blue;
    }
    else {
      cBase = Color.blue;
      cEmitter = Color.red;
    }
  }

  public void drawBody(Graphics g){
    
    int left = x-1;
    int top = y-1;
    int w = width+1;
    int h = length+1;
    if(vertical){
      g.setColor(cEmitter);
      // The whole bar is filled with the emitter colour, then the base stripe is painted over it
      // starting at the smaller junction coordinate.
      g.fillRect(x, y, width, length);
      g.setColor(cBase);
      g.fillRect(x, Math.min(jE, jC), width, lenB);
      g.setColor(Color.black);
      g.drawRect(left, top, w, h);
    }
    else {
      g.setColor(cEmitter);
      g.fillRect(x, y, length, width);
      g.setColor(cBase);
      g.fillRect(Math.min(jE, jC), y, lenB, width);
      g.setColor(Color.black);
      g.drawRect(x, y, length, width);
    }
    drawContacts(g);
  }

  private void drawContacts(Graphics g){
    g.setColor(CustomColor.brown);
    drawContactEC(g);
    drawContactB(g);
  }

  private void drawContactEC(Graphics g){
    if (vertical){
      // The contact is centred across the bar: (width-wEC)/2 is the inset from the left edge.
      int colX = x+(width-wEC)/2;
      g.fillRect(colX, y-tContact-1, wEC, tContact);
      g.fillRect(colX, yBottom, wEC, tContact);
    }
    else{
      int rowY = y+(width-wEC)/2;
      g.fillRect(x-tContact+1, rowY, tContact, wEC);
      g.fillRect(xR, rowY, tContact, wEC);
    }
  }

  private void drawContactB(Graphics g){
    if(vertical){
      if(upRightB)
        g.fillRect(xR, (jE+jC - wBase)/2, tContact, wBase);
      else
        g.fillRect(x-tContact, (jE+jC - wBase)/2, tContact, wBase);
    }
    else{
      if(upRightB)
       g.fillRect((jE+jC - wBase)/2, y-tContact,wBase, tContact);
      else
       g.fillRect((jE+jC - wBase)/2, yBottom, wBase, tContact);
    }
  }
 
  public void writeEBCinside(Graphics g){
    if(vertical){
      // Letters are drawn at the midpoint of each region; the 2-pixel shift roughly centres a
      // single character.
      int colX = x + width/2 - 2;
      g.drawString("B", colX, (jE+jC)/2);
      if(upRightE){
        g.drawString("E", colX, (y+jE)/2);
        g.drawString("C", colX, (jC+yBottom)/2);
      }
      else{
        g.drawString("E", colX, (yBottom+jE)/2);
        g.drawString("C", colX, (y+jC)/2);
      }
    }
    else{
      int rowY = y + width/2 + 2;
      g.drawString("B", (jE+jC)/2, rowY); 
      if(upRightE){
        g.drawString("E", (jE+xR)/2, rowY);
        g.drawString("C", (x+jC)/2, rowY);
      }
      else{
        g.drawString("E", (x+jE)/2, rowY);
        g.drawString("C", (jC+xR)/2, rowY);
      }
    } 
  }

  private void writeEBCoutside(Graphics g){

  }

  public void writeEjDeplWidths(boolean on){
    writeEjDeplWidth = on;
  }

  public void drawEjDepl(Graphics g, int width){
    // The parameter width is the depletion width in pixels and hides the field; for example, 20
    // pixels with fE≈0.99 gives wE=20 and wRest=0.
    int wE = (int)(fE*width + 0.5);
    int wRest = width - wE;
    int textX,textY;
    if(upRightE){
      if(vertical) drawDepl(g, width, wRest, jE);
      else drawDepl(g, width, wE, jE);      
    }  else{  //upLeftE
      if (vertical) {
	drawDepl(g, width, wE, jE);
	// draw text outside for vertical upLeftE
	if (writeEjDeplWidth){
	  g.setColor(Color.black);
	  // Multiplying by 1e7 gives the value shown with the nm unit. xn is the remainder of
	  // Formula.xd after the xp share.
	  double dXP = fE*Formula.xd; // actual p-width
          String strN = "xn="+format.formE((Formula.xd-dXP)*1.e7)+"nm";
	  // Text is placed just right of the bar, xn below the junction and xp above it.
	  textX = x + this.width +2;
	  g.drawString(strN, textX, jE+wRest);
	  String strP = "xp="+format.formE(dXP*1.e7)+"nm";
	  g.drawString(strP, textX, jE-wE);
	}
      } else{				         // upLeftE, HORIZONTAL!
	drawDepl(g, width, wRest,jE);
	// draw text outside for horizontal upLeftE
	if (writeEjDeplWidth){
	  g.setColor(Color.black);
	  double dXP = fE*Formula.xd; // actual p-width
	  String strN = "xn="+format.formE((Formula.xd-dXP)*1.e7)+"nm";
	  textX = x + this.width+2;
	  // In this case textX serves as the base for a y coordinate, and the labels are placed along
	  // the junction by wRest and wE.
	  textY = textX-35;
	  g.drawString(strN, jE+wRest, textY);
	  String strP = "xp="+format.formE(dXP*1.e7)+"nm";
	  g.drawString(strP, jE+wE, textY+100);
	}
      }
    }
  }


    
  public void drawCjDepl(Graphics g, int width){
    int wC = (int)(fC*width + 0.5);
    int wRest = width - wC;
    if(upRightE){
      // Which share lies before the junction line depends on where the emitter sits and on the
      // orientation.
      if(vertical) drawDepl(g, width, wC, jC);
      else drawDepl(g, width, wRest, jC);
    } else{
      if(vertical) drawDepl(g, width, wRest, jC);
      else drawDepl(g, width, wC, jC);  //HOR 
    }
  }


   private void drawDepl(Graphics g, int width, int wDepl, int pos){
    g.setColor(Color.white);
    if(vertical){ 
      // drawDepl blanks a band of the given width, beginning wDepl pixels before pos, across the
      // whole bar width, so wDepl is the part on the lower-coordinate side of the junction.
      g.fillRect(x, pos-wDepl, this.width, width);
      g.setColor(Color.black);
      g.drawLine(x, pos, x+this.width, pos);
    }
    else{
      g.setColor(Color.white);
      g.fillRect(pos-wDepl,y, width, this.width);
      g.setColor(Color.black);
      // Horizontally, the marks are a line along the top edge from the junction and a vertical
      // line at the junction itself.
      g.drawLine(pos,y, pos+width, y);
      g.drawLine(pos,y,pos, y+this.width);
    }
  }

  public Rectangle getRectEB(){ 
    Rectangle rect = new Rectangle();
    int dOF = 3;
    // dEC clears the contact thickness by 5 pixels, and dOF stops the box 3 pixels short of the
    // collector junction.
    int dEC = tContact+5;
    if (vertical){//upright X, lower B, left E
      rect.x = x-dEC;
      rect.width = width+2*dEC;
      if(upRightE){
	rect.y = y-dEC;
	rect.height = jC-rect.y-dOF;
      }
      else{
	// Example: with y=10, length=90 and jC=40, the box runs from 43 down to yBottom+8 = 108, so
	// the height is 65 and the box covers the base and emitter.
	rect.y = jC+dOF;
	rect.height = yBottom+dEC-rect.y;
      }
    } else{
      rect.y = y-dEC;
      rect.height = width+2*dEC;
      if(upRightE){  //refYX 
	rect.x = jC+dOF;
	rect.width = xR+dEC - rect.x;
      } else { //refXY
	rect.x = x-dEC;
	rect.width = jC-rect.x -dOF;
      }
    }
    return rect;
  }
}
