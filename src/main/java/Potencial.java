/*
 * Draws the potential across the block. In linear mode it fills a 30-value profile from the grid,
 * scaled by 8.62e-5 times 300 and signed by channel type, and joins the points. Otherwise it draws
 * a straight line whose drop comes from the log ratio of the two concentrations. In both modes,
 * V(W)-V(0) is printed at the text position.
 */
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

//Voltaje Builtin

class Potencial extends Lienzo10{

    //Attributes

    private int y1; //Mirror coordinate of y0
    private boolean  firstOnly = true;
    private Format f;
    private int xVM; //Voltage area
    private int xVS;
    private int yVL; // Lowest limit of area
    private int yVH; //Highest limit of area
    private int yV; //vertical center line
    protected double V[]; //Potential profile values/coordinates
    private int signo; //p or n channels
    private double m; //slope


    public Potencial(Parametros param, CommonContainer container){
        super(param, container);
        f = new Format(2);
        V = new double[30];
    }

    protected void potProfile() {
        super.potProfile();

        signo = -1;
        if (param.isNchannel) signo=1;

        // Chosen so the log argument falls from Ninicial at xS to exactly Nfinal at xSR.
        m = (param.Ninicial-param.Nfinal)/10;

        for (int i=0; i<V.length; i++) {
            // At xSR, x - xS is 150, so the argument is Ninicial - 10m = Nfinal and the last value
            // is the scaled ln(Nfinal/Ninicial); the first point, at xS + 5, uses Ninicial - m/3.
            V[i] = signo*8.62e-5*300*(Math.log(param.Ninicial-m*(x[i]-coor.xS)/15) - Math.log(param.Ninicial));

        }

    }

    protected String getTitle(){
        return "Potencial";
    }

    protected void draw (Graphics g){
        int Vw;
        double lambda;
        // y0 is centred on the first draw, once height is known, and later draws reuse it.
        if (firstOnly) {
            firstChores();
            firstOnly = false;
        }

        g.setColor(Color.black);

       if (param.lineal) {
            potProfile();
            for (int i=1; i<V.length; i++)
                g.drawLine(x[i-1],y0+(int) (50/Math.log(1e-3)/0.0259*V[(i-1)]), x[i], y0+(int) (50/Math.log(1e-3)/0.0259*V[i]));
            g.drawString("V(W)-V(0) = " + f.formE(V[V.length-1]) + " V", xT, yT);
        } else {
           setConv(25e-3*Math.log(1000.),  y0 - 3);
           lambda = (Math.log(param.Ninicial/param.Nfinal))/10;
           if (!param.isNchannel)
                lambda = -lambda;
           // With the defaults, lambda is ln(100)/10, about 0.46, so an n channel prints about
           // -0.115 V and a p channel about +0.115 V.
           Vw = (int) (25.e-3*lambda*yConv*10);
           g.setColor(Color.black);
           g.drawLine(coor.xS,y0,coor.xSR,y0+Vw);
           g.drawString("V(W)-V(0) = " + f.formE(-25.e-3*lambda*10) + " V", xT, yT);
        }
    }

    protected void drawXAxis (Graphics g) {
        super.drawXAxis(g);
        FontMetrics fm = g.getFontMetrics();
        xVM = coor.xS - fm.stringWidth("3.4E-1 V");
        xVS = coor.xS + 2;
        yVH = fm.getAscent();
        yVL = height - fm.getDescent();
    }

    private void firstChores() {
        y0 = height/2;
        y1 = y0 - 1;
    }
}
