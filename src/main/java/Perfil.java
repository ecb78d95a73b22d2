/*
 * Draws the impurity plot over the draggable block. Labels and arrows for the two currents swap
 * rows with channel type and are drawn blue for n and red for p. The profile is then either a
 * straight line between the log-scaled initial and final concentrations or an exponential curve
 * sampled on the 30-point grid. Heights are measured upward from y0, and the static caption shows
 * the concentration difference.
 */
import java.awt.Color;
import java.awt.Graphics;

/** @see Plot
 */

//Impurities Profile: NlnN -> lnN

class Perfil extends Lienzo10{

    //Attributes

    private Format f;

    public Perfil(Parametros param, CommonContainer container){
        super(param, container);
        y0 = 95;
        f = new Format(2);
        // Passes the natural-log span from 5e14 to 5e17, about 6.91, with a height of 90.
        setConv(Math.log(5e17) - Math.log(5e14), 90); // máximo log(Nb) - log(min) N/cm3
    }

    public void setConv(double logNn_logN0, int H) {
        super.setConv(logNn_logN0, H);
    }

    protected void potProfile() {
        super.potProfile();
    }

    protected String getTitle(){
        return "Perfil de impurezas";
    }

    protected void draw (Graphics g){
        double N0, Nant, Nm, m;
        int Ai, Ae, Nb;
        // Rebuilds x from the block's current position before any point is drawn.
        potProfile();
        if (param.isNchannel) {
               g.setColor(Color.blue);
                       g.drawLine(coor.xS + 60, y0 - 50, coor.xS + 70, y0 - 50);
                       Plot.drawArrowRight(coor.xS + 70, y0 - 50, 3, g);
                       g.drawString(" Jae = e.ue.Nd.E ", coor.xS + 80, y0 - 50);
                       g.drawLine(coor.xS + 60, y0 - 35, coor.xS + 70, y0 - 35);
                       Plot.drawArrowLeft(coor.xS + 60, y0 - 35, 3, g);
                       g.drawString(" Jde = -Jae ", coor.xS + 80, y0 - 35);
           } else {
               g.setColor(Color.red);
                       g.drawLine(coor.xS + 60, y0 - 50, coor.xS + 70, y0 - 50);
                       Plot.drawArrowRight(coor.xS + 70, y0 - 50, 3, g);
                       g.drawString(" Jde = -Jae ", coor.xS + 80, y0 - 50);
                       g.drawLine(coor.xS + 60, y0 - 35, coor.xS + 70, y0 - 35);
                       Plot.drawArrowLeft(coor.xS + 60, y0 - 35, 3, g);
                       g.drawString(" Jae = e.ue.Nd.E ", coor.xS + 80, y0 - 35);
           }

           if (param.lineal) {
                  // Each end is its log distance above Nmin, scaled by yConv and subtracted from
                  // y0, because screen y grows downward.
                  Ai = y0-(int)((Math.log(param.Ninicial) - Math.log(param.Nmin))*yConv);
                  Ae = y0-(int)((Math.log(param.Nfinal) - Math.log(param.Nmin))*yConv);
                  g.drawLine(coor.xS,Ai,coor.xSR,Ae);
           } else  {
              N0 = (Math.log(param.Ninicial) - Math.log(param.Nmin))*yConv;
              // Decay per pixel across the 150-pixel block; with the defaults 1e17 and 1e15, m is
              // ln(100)/150, about 0.0307.
              m = (Math.log(param.Ninicial/param.Nfinal))/150;
              Nant = N0;
              for (int i=1; i<x.length; i++) {
                  // Nb is zero or negative, so Nm never exceeds N0 and shrinks to the right; at
                  // xSR, Nb is -150 and Nm equals N0 times Nfinal/Ninicial.
                  Nb = coor.xS - x[i]; //máximo Nb = 0
                  Nm = N0*Math.exp(Nb*m);
                  g.drawLine(x[i-1],(int) (y0 - Nant), x[i], (int) (y0 - Nm));
                  Nant = Nm;
                  }
           }
    }

    protected void drawXAxis (Graphics g) {
        super.drawXAxis(g);
       //Border
       g.setColor(Color.gray);
       g.drawRect(0, 0, width-1, height-1);
    }

    protected void writeStaticParams (Graphics g) {
        Graphics own = getGraphics();
        g.setFont(own.getFont());
        own.dispose();
        g.setColor(Color.black);
        g.drawString("Ni - Nf = " + f.formE(param.Ninicial - param.Nfinal) + " cm-3", xT, yT);
    }
}
