/*
 * Draws a PN junction bar, horizontal or vertical and with P on either side. It paints two bulk
 * rectangles, two depletion zones meeting at a junction line, and dashed lines at the outer zone
 * edges. The constructors fix the junction position and bulk sizes from the length and the P
 * share. draw reads these fields and the current depletion widths, which callers change through
 * the setters between paints.
 */
import java.awt.Color;
import java.awt.Graphics;

public class PNFigure 
{      
/**
 * Top-left corner; width is the length along the bar and height its thickness, swapped on screen
 * when the bar is vertical.
 */
int x, y;
int width, height, widthOfPDep, widthOfNDep;
/**
 * Screen coordinate of the P/N boundary, an x for horizontal bars and a y for vertical ones.
 */
int junction;
int widthOfP, widthOfN;
int gap = 3;
/**
 * Share of the length given to P, 0.5 unless set otherwise.
 */
double ratioOfP;
boolean isHorizon, withPLeft_Up, withBorder;
Color colorOfP, colorOfN, colorOfPDepletion, colorOfNDepletion;

Plot plot = new Plot();

public PNFigure(int x, int y, int width, int height,
   int widthOfPDep, int widthOfNDep, 
   boolean isHorizon, boolean withPLeft_Up)
{
this.x = x; this.y = y; this.width = width;
this.height = height; 
this.isHorizon = isHorizon;
this.withPLeft_Up = withPLeft_Up;
this.widthOfPDep = widthOfPDep;
this.widthOfNDep = widthOfNDep;

// The short constructor always uses no border, an even split and fixed red, blue, green and orange
// colours.
withBorder = false;
ratioOfP = .5;

if (isHorizon)    // horizontal
  {
   if (withPLeft_Up)    // P on left, N on right
     {
     // With the panel's figure at x 40, width 105 and ratio 0.5, 52.5 rounds to 53, so junction is
     // 93.
     junction = x +(int) (width * ratioOfP + .5);
     }
   else
     {          // Reversed, P on right, N on left
     junction = x +(int) (width * (1 - ratioOfP) + .5);
     }
  }
else 
  {
   if (withPLeft_Up)   
     {
     junction = y +(int) (width * ratioOfP + .5);
     }
   else
     {
     junction = y +(int) (width * (1 - ratioOfP) + .5);
     }
  } 

colorOfP = Color.red;
colorOfN = Color.blue;
colorOfPDepletion = Color.green;
colorOfNDepletion = Color.orange;

// Both halves round the same way, so at width 105 each becomes 53 pixels: P fills 40 to 92 and N,
// drawn from the junction, fills 93 to 145.
widthOfP = (int) (width * ratioOfP + .5);
widthOfN = (int) (width * (1 - ratioOfP) + .5);
}

/**
 * Full form: callers choose the P share, the border and all four colours.
 */
public PNFigure(int x, int y, int width, int height,
   int widthOfPDep, int widthOfNDep, 
   double ratioOfP,
   boolean isHorizon, boolean withPLeft_Up, boolean withBorder,
   Color colorOfP, Color colorOfN, 
   Color colorOfPDepletion, Color colorOfNDepletion)
{
this.x = x; this.y = y; this.width = width;
this.height = height; this.isHorizon = isHorizon;
this.withPLeft_Up = withPLeft_Up;
this.widthOfPDep = widthOfPDep;
this.widthOfNDep = widthOfNDep;
this.withBorder = withBorder;
this.ratioOfP = ratioOfP;

if (isHorizon)    // horizontal
  {
   if (withPLeft_Up)    // P on left, N on right
     {
      junction = x + (int) (width * ratioOfP + .5);
     }
   else
     {          // Reversed, P on right, N on left
      junction = x +(int) (width * (1 - ratioOfP) + .5);
     }
  }
else 
  {
   if (withPLeft_Up)   
     {
      junction = y +(int) (width * ratioOfP + .5);
     }
   else
     {
      junction = y +(int) (width * (1 - ratioOfP) + .5);
     }
  } 

this.colorOfP = colorOfP;
this.colorOfN = colorOfN;
this.colorOfPDepletion = colorOfPDepletion;
this.colorOfNDepletion = colorOfNDepletion;

widthOfP = (int) (width * ratioOfP + .5);
widthOfN = (int) (width * (1 - ratioOfP) + .5);
}
     
/**
 * Paint order sets what shows: bulk P, then bulk N, then the depletion zones over them, then the
 * junction line, the optional border and the dashed zone edges on top.
 */
public void draw(Graphics g)
{
g.setColor(colorOfP);
if (isHorizon)
  {
   if (withPLeft_Up)
     {
      g.fillRect(x, y, widthOfP, height);
     }
   else
     {
      g.fillRect(x + width - widthOfP, y, widthOfP, height);
     }
  }
else
  {
   if (withPLeft_Up)
     {
      g.fillRect(x, y, height, widthOfP);
     }
   else
     {
      g.fillRect(x, y + width - widthOfP, height, widthOfP);
     }
  }

g.setColor(colorOfN);
if (isHorizon)
  {
   if (withPLeft_Up)
     {
      g.fillRect(junction, y, widthOfN, height);
     }
   else
     {
      g.fillRect(x, y, widthOfN, height);
     }
  }
else
  {
   if (withPLeft_Up)
     {
      g.fillRect(x, y + width - widthOfN, height, widthOfN);
     }
   else
     {
      g.fillRect(x, y, height, widthOfN);
     }
  }
g.setColor(colorOfPDepletion);
if (isHorizon)
  {
   if (withPLeft_Up)
     {
      // The P zone ends just left of the junction and the N zone starts one pixel right of it,
      // leaving the junction column for the black line.
      g.fillRect(junction - widthOfPDep, y, widthOfPDep, height);
     }
   else
     {
     g.fillRect(junction, y, widthOfPDep, height);
     }
  }
else
  {
   if (withPLeft_Up)
     {
      g.fillRect(x, junction - widthOfPDep, height, widthOfPDep);
     }
   else
     {
      g.fillRect(x, junction, height, widthOfPDep);
     }
  }

g.setColor(colorOfNDepletion);
if (isHorizon)
  {
   if (withPLeft_Up)
     {
      g.fillRect(junction + 1, y, widthOfNDep, height);
     }
   else
     {
      g.fillRect(junction - widthOfNDep, y, widthOfNDep, height);
     }
  }
else
  {
   if (withPLeft_Up)
     {
      g.fillRect(x, junction, height, widthOfNDep);
     }
   else
     {
      g.fillRect(x, junction - widthOfNDep, height, widthOfNDep);
     }
  }
g.setColor(Color.black);
if (isHorizon) g.drawLine(junction, y, junction, y + height);
else g.drawLine(x, junction, x + height, junction);

if (withBorder) 
   if (isHorizon)
    {
     g.drawRect(x, y, width, height);
    }
   else
    {
     g.drawRect(x, y, height, width);
    }
if (isHorizon)
 if (withPLeft_Up)
  {
   // Dashed lines mark the outer edge of each zone; with widths 20 and 10 around junction 93 they
   // fall at x 73 and 103.
   Plot.drawVDashedLine(junction - widthOfPDep, y, y + height, g, gap);
   Plot.drawVDashedLine(junction + widthOfNDep, y, y + height, g, gap);
  }
 else
  {
   Plot.drawVDashedLine(junction - widthOfNDep, y, y + height, g, gap);
   Plot.drawVDashedLine(junction + widthOfPDep - 1, y, y + height, g, gap);
  }
else 
 if (withPLeft_Up)
  {
   Plot.drawHDashedLine(x, x+height, junction - widthOfPDep, g, gap);
   Plot.drawHDashedLine(x, x+height, junction + widthOfNDep - 1, g, gap);
  }
 else
  {
   Plot.drawHDashedLine(x, x+height, junction - widthOfNDep, g, gap);
   Plot.drawHDashedLine(x, x+height, junction + widthOfPDep - 1, g, gap);
  }
}

/**
 * Only the stored width changes; the new zone shows at the next draw call.
 */
public void setWidthOfPDep(int widthOfPDep)
{ this.widthOfPDep = widthOfPDep;
}

public void setWidthOfNDep(int widthOfNDep)
{ this.widthOfNDep = widthOfNDep;
}

/**
 * Moves the junction by the new share using the same rounding as the constructors.
 */
public void setRatioOfP(double ratioOfP)
{ this.ratioOfP = ratioOfP;
  if (isHorizon)    // horizontal
  {
   if (withPLeft_Up)    // P on left, N on right
     {
     junction = x + (int) (width * ratioOfP + .5);
     }
   else
     {          // Reversed, P on right, N on left
      junction = x + (int) (width * (1 - ratioOfP) + .5);
     }
  }
else 
  {
   if (withPLeft_Up)   
     {
     junction = y + (int) (width * ratioOfP + .5);
     }
   else
     {
      junction = y + (int) (width * (1 - ratioOfP) + .5);
     }
  } 
// The P bulk is the rounded half minus the current depletion width; the N bulk keeps the whole
// half, since with P on the left draw starts it at the junction.
widthOfP = (int) (width * ratioOfP + .5) - widthOfPDep;
widthOfN = (int) (width * (1 - ratioOfP) + .5);
}

public int getWidthOfPDep()
{ return widthOfPDep;
}

public int getWidthOfNDep()
{ return widthOfNDep;
}

public int getJunction()
{
return junction;
}
}
