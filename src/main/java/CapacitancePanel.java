/*
 * Shows a PN diode whose depletion zones widen and narrow with the bias voltage, beside a
 * capacitance curve panel. A background thread polls two up/down controls every 50 ms: one steps
 * the shared bias SemiP.v, the other rescales the curve's y axis. Each voltage step recomputes the
 * zone widths in calculation, scales them to pixels and hands them to the diode figure. It then
 * updates the curve marker and the applet's parameter panel, and repaints. Painting goes through
 * an off-screen image that is rebuilt only when the panel size changes.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;

// Main drawing panel; a background thread polls the up/down buttons
class CapacitancePanel extends Panel implements Runnable 
{
private Contact contactW  = new Contact (40, 150, 5, 16, 'W', Color.gray);
private Contact contactE  = new Contact (145, 150, 5, 16, 'E', Color.gray);

// Links W connection with E connection

private Point p1 = contactW.getContactPoint();
private Point p2 = contactE.getContactPoint();

/**
 * Depletion widths in pixels; the _Previous pair holds the widths from before the current arrow
 * press.
 */
int widthOfPDep, widthOfNDep, widthOfPDep_Previous, widthOfNDep_Previous;
/**
 * Pixel range the zone widths are scaled onto; calculation never hands the figure less than
 * widthDep_Min.
 */
private static final int widthDep_Max = 50;
private static final int widthDep_Min = 2;
    
/**
 * Wire corners: each lead goes 10 pixels outward from its contact, then up widthDep_Max pixels to
 * the battery level yy1, with the battery placed at xx3.
 */
private int xx1 = p1.x - 10,      xx2 = p2.x + 10, 
            xx3 = xx1 + widthDep_Max;
private int yy1 = p1.y - widthDep_Max;

double maxWidth, minWidth;
private double unit;
private double pWidth, nWidth;
double vPrevious;	// vPrevious - store the previous
                   	//    bias voltage
private double step = .02;
                  				
private boolean firstTime = true;      // true - save the previous depletion widths on the next calculation
private boolean pressed = false;     
private Graphics gOffScreen;
private Image buffer;
private int width, height;

PNFigure pnFigure; 

private BatterySymbol batterySymbol = new BatterySymbol(4);
private UpDown10 upDown_V;
private UpDown10 upDownRescale_C;

C_Curves cc;

private static Format format = new Format();

private Thread thread;
private PN_Capacitance _applet;

public CapacitancePanel (PN_Capacitance applet)
{
super ();
setLayout (null);

vPrevious = SemiP.v;
_applet = applet;

// Total length of depletion zone
maxWidth = PNFormula.getDepletionWidth
   (SemiP.type, SemiP.Na, SemiP.Nd, .5);
minWidth = PNFormula.getDepletionWidth
   (SemiP.type, SemiP.Na, SemiP.Nd, -SemiP.V_0);

// Physical length per pixel: the width span between the two bounding voltages spread over the 48
// pixel steps between widthDep_Min and widthDep_Max.
unit = (maxWidth - minWidth)/(widthDep_Max - widthDep_Min);

pWidth = PNFormula.getX_p(SemiP.type, SemiP.Na, SemiP.Nd, -SemiP.v);
nWidth = PNFormula.getX_n(SemiP.type, SemiP.Na, SemiP.Nd, -SemiP.v);

// The cast truncates, so a width of 20.9 units becomes 20 pixels.
widthOfPDep = (int) (pWidth/unit);
widthOfNDep = (int) (nWidth/unit);

pnFigure = new PNFigure
  (40, 139, 105, 36, widthOfPDep, widthOfNDep, true, true);

batterySymbol.reverse();
batterySymbol.setLocation(xx3, yy1);

cc = new C_Curves(370, 250, this);
cc.setLocation(195, 25);

cc.setCurrentV(SemiP.v);
add(cc);

upDown_V = new UpDown10(12, 25, Color.magenta, Color.gray);
upDown_V.setLocation(50, 83);
add(upDown_V);

upDownRescale_C = new UpDown10(10, 20, Color.magenta, Color.gray);
upDownRescale_C.setLocation(335, 5);
add(upDownRescale_C);

Font f = new Font("Arial", Font.PLAIN, 10);
Label l = new Label("Escalar x3 eje y");
l.setFont(f);
l.setBackground(Color.white);
l.setSize(150, 15);
l.setLocation(350, 7);
add(l);

f = new Font("Arial", Font.BOLD, 11);
l = new Label("C (pF)");
l.setFont(f);
l.setSize(100, 15);
l.setBackground(Color.white);
l.setLocation(285, 5);
add(l);

l = new Label("V (V)");
l.setFont(f);
l.setSize(100, 15);
l.setBackground(Color.white);
l.setLocation(565, 250);
add(l);

// Started last, so the polling thread never sees the up/down controls before they exist.
start();
}

private void init()
{
Dimension d = getSize();
// Recreates the buffer only when the size differs from the last one, so repeated paints reuse one
// image.
if (d.width != width || d.height != height) 
 {
  width = d.width; height = d.height;
  buffer = this.createImage(width, height);
  gOffScreen = buffer.getGraphics();
 }
}

/**
 * Skips the default clear-to-background step; paint draws the whole off-screen image over the
 * panel, which avoids flicker.
 */
public void update(Graphics g)
 {  paint(g);  }

public void paint(Graphics g )
{  
init();
gOffScreen.setColor(Color.white);
gOffScreen.fillRect(0, 0, width, height);

pnFigure.draw(gOffScreen);
contactW.draw(gOffScreen);
contactE.draw(gOffScreen);

gOffScreen.setColor(Color.black);
gOffScreen.drawLine(p1.x, p1.y, xx1, p1.y);
gOffScreen.drawLine(p2.x, p2.y, xx2, p2.y);
gOffScreen.drawLine(xx1, p1.y, xx1, yy1);
gOffScreen.drawLine(xx2, p2.y, xx2, yy1);
gOffScreen.drawLine(xx1, yy1, xx3, yy1);
gOffScreen.drawLine(xx2, yy1, batterySymbol.getMinus().x, batterySymbol.getMinus().y);
batterySymbol.draw(gOffScreen);

gOffScreen.setColor(Color.black);
gOffScreen.setFont(new Font ("TimesRoman", Font.BOLD, 11));
double volt = SemiP.v;
// Values within 1e-10 of zero print as a plain 0.0 rather than through format.formE.
if (Math.abs(volt)<(1.e-10))
   gOffScreen.drawString("V =  0.0 V", 70, 99);
else
  gOffScreen.drawString("V =  " + format.formE(volt) + " V", 
                            70, 99);
gOffScreen.drawString("Diodo", 83, 133);

gOffScreen.setColor(Color.white);
gOffScreen.setFont(new Font ("Dialog", Font.BOLD, 14));

gOffScreen.drawString("P", 62, 163);
gOffScreen.drawString("N", 115, 163);

g.drawImage (buffer, 0, 0, this);
}

// Start animation thread
public void start()
 {
if (thread == null) 
  {
  thread = new Thread(this);
  thread.setPriority(3);
  thread.start();
  }
 }
   
// Stop animation thread
public void stop()
{
if (thread != null) 
  {
   // Interrupting wakes the sleep in run, which then returns and ends the thread.
   thread.interrupt();
   thread = null;
  }
}
public void run ()
{    
while (true)
{
try { Thread.sleep (50); }
catch (InterruptedException e) { return; }
if (upDown_V.upArrowPressed())	 
    {
     // Steps up only while one more step stays at or below V_0, and down only while it stays at or
     // above -0.5, keeping the bias within that range.
     if (SemiP.v <= SemiP.V_0-step)
     {
       updownAction(true);
       pressed = true;
     }
    }
else if (upDown_V.downArrowPressed()) 
   {
     if (SemiP.v >= -.5+step)  
     {
       updownAction(false);
       pressed = true;
     }
   }                  
else if (pressed)  {pressed = false;}
// With both arrows released, the next press will first save the current widths as the previous
// ones.
if (!upDown_V.upArrowPressed() && !upDown_V.downArrowPressed() )
     firstTime = true;

// Checked on every 50 ms tick, so holding an arrow rescales the curve repeatedly.
if (upDownRescale_C.upArrowPressed())	
    { cc.rescale3Up();
    }
else if (upDownRescale_C.downArrowPressed())
    {  cc.rescale3Down();
    }
}
}

// Save the previous width of depletion width, calculate the next 
public void calculation()
{
maxWidth = PNFormula.getDepletionWidth(SemiP.type, SemiP.Na, SemiP.Nd, .5);
minWidth = PNFormula.getDepletionWidth(SemiP.type, SemiP.Na, SemiP.Nd, -SemiP.V_0);
unit = (maxWidth - minWidth)/(widthDep_Max - widthDep_Min);
pWidth = PNFormula.getX_p(SemiP.type, SemiP.Na, SemiP.Nd, -SemiP.v);
nWidth = PNFormula.getX_n(SemiP.type, SemiP.Na, SemiP.Nd, -SemiP.v);

// Runs once per press: the first step of a press saves the widths still shown, and later steps of
// the same press leave the saved pair alone.
if (firstTime) 
 {
  widthOfPDep_Previous = widthOfPDep;
  widthOfNDep_Previous = widthOfNDep;
  firstTime = false;
 }

widthOfPDep = (int) (pWidth/unit);
widthOfNDep = (int) (nWidth/unit);
// Zone widths below widthDep_Min pixels are drawn at widthDep_Min, so a zone never disappears; the
// unclamped values stay in the fields.
pnFigure.setWidthOfPDep(Math.max(widthDep_Min, widthOfPDep));
pnFigure.setWidthOfNDep(Math.max(widthDep_Min, widthOfNDep));
}   
       
private void updownAction(boolean isIncrease)
{  
// SemiP.paramChanged runs before calculation reads the new voltage, and the curve and parameter
// panel are updated only afterwards.
vPrevious = SemiP.v;
if (isIncrease)
  {
  SemiP.v += step;
  }
else   
  {
  SemiP.v -= step;
  }
SemiP.paramChanged();

calculation();     // update drawing on main-panel
       
cc.setCurrentV(SemiP.v);
repaint();
// Update parameter panel 2

_applet.p2.pf.init();
// The voltage text field on the parameter panel mirrors the new bias.
_applet.p2.vFrame.vTxtField.setText(format.formE(SemiP.v));
}

} // end class
