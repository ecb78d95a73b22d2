/*
 * Draws the device structure: the block as a rectangle 40 pixels high, filled blue for n-channel
 * or red for p, and labelled Si-n or Si-p near its right edge. It also shows a fixed width caption
 * and, at equilibrium, a note on a second text row. Font measurements are taken once, by whichever
 * of drawXAxis or draw runs first.
 */
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/** @see Plot
 */

//Structure

class Tocho extends Lienzo10 {

    //Attributes

    private final int dy = 40;
    /**
     * xS here is the label's x position, separate from the block's coor.xS.
     */
    private int yd, xS, yAll;
    private boolean firstTime;
    private Format f, f3;
    private int xbias, ybias, sw, as;

    //Constructors
    public Tocho(Parametros param, CommonContainer container){
        super(param, container);
        y0 = 35;
        firstTime = true;
        f = new Format(2);
     }

     private void firstChores(Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        // The width of Si-p places either label, so the label ends 3 pixels inside the block's
        // right edge.
        sw = fm.stringWidth("Si-p");
        int descent = fm.getDescent();
        yd = height - descent;
        as = fm.getAscent();
        yAll = y0 + 26; //baseline of the region label
    }


    //Drawing chores
    protected void drawXAxis(Graphics g){
        if (firstTime) {
            firstChores(g);
            firstTime = false;
        }

        g.setColor(Color.gray);
        g.drawRect(0, 0, width-1, height-1); //border viñetas

        //n or p region nomenclature
        xS = coor.xSR - sw - 3;
    }

    protected String getTitle(){
        return "Estructura del Dispositivo";
    }

    protected void draw(Graphics g) {
         if (firstTime) {
            firstChores(g);
            firstTime = false;
        }

        //Structure rectangle
        g.setColor(Color.black);
        g.drawRect(coor.xS,y0,coor.dxS,dy);

        if (param.isNchannel) {
            g.setColor(Color.blue);
            } else {
            g.setColor(Color.red);
            }

        // Uses the same origin and size as the outline above, with dy fixing the height.
        g.fillRect(coor.xS,y0,coor.dxS,dy);
        g.setColor(Color.white);
        if (param.isNchannel) {
            // The label x comes from drawXAxis; until that has run, xS keeps its default of 0.
            g.drawString("Si-n", xS, yAll);
        } else {
            g.drawString("Si-p", xS, yAll);
        }

        if (param.atEquilibrium) {
           g.setColor(Color.orange);
           // The equilibrium note goes on the row below the width text.
           g.drawString("Semiconductor en equilibrio t\u00E9rmico", xT, yT2);
        }

        //Area
        g.setColor(Color.black);
        g.drawString("W = 10um",xT, yT);
    }

}
