/*
 * Plots three curves against voltage from -0.5 to 1.0 and keeps the y axis scaled to the total
 * curve, fn. The constructor sets up the x axis and places the y axis at x = 0. It then creates
 * the three series with current-point markers, scales y at SemiP.v and hands the data to graphSet.
 * setCurrentV rescales when needed, reinitialises graphSet and moves the marker. rescale3Up and
 * rescale3Down multiply or divide the y range by three, within limits set by fn at the two voltage
 * ends.
 */
import java.awt.Color;

class C_Curves extends PlotCanvas2 {

    int width;
    int height;
    GraphSet graphSet = new GraphSet();
    Axis2 ax;
    Data2 [] data;
    FunctionData2 fn;


    public C_Curves(int p_width, int p_height, CapacitancePanel mmAp) {
        width=p_width;
        height=p_height;
        setSize(width,height);

        // This is the pixel offset of v = 0 within the x range -0.5 to 1.0, a third of the width;
        // a width of 300 gives 100.
        int locx = (int) (width*Math.abs(-0.5)/ 
                (Math.abs(-0.5) + 1.0));

        ax = graphSet.getAxisX(); 
        ax.setAxisColor(Color.black);
        ax.setLocation( p_height-15 );
        ax.setBeginEnd(25,width-25);
        ax.setVBeginEnd(-0.5, 1.0);
        ax.setSpacingValue(0.5);
        ax.setNoOfTicks(4);
        ax.setSigDigits(2);

        // From here on, ax stays the y axis, which scale and both rescale methods change.
        ax = graphSet.getAxisY();   
        ax.setAxisColor(Color.black);
        ax.setLocation( locx+9 ); 
        ax.skipBeginLabel(true);
        ax.setBeginEnd(height-15,10);

        data = new Data2[3];
        data[0] =  new JunctionCapacitance(-0.5, 1.0);
        data[1] =  new DiffusionCapacitance(-0.5, 1.0);
        data[2] =  fn = new TotalCapacitance(-0.5, 1.0);
        data[0].setCurrentSpotVisible(true);
        data[1].setCurrentSpotVisible(true);
        data[2].setCurrentSpotVisible(true);
        scale(SemiP.v);
        graphSet.init();

        graphSet.set(data);

        Color[] col = {Color.blue, Color.green, Color.red};
        graphSet.setDataColor(col);
        add ( graphSet );
    }

    

     private void scale( double d ){
        // Rescale the y axis when the value at d is above the current
        // axis end or below a tenth of it.
        double curdens = fn.f(d);
        // For example, an end of 2.0 and a value of 3.0 give a range of 0 to 4.5 with spacing
        // 2.25.
        if ( curdens >= ax.getVEnd() || curdens <= ax.getVEnd() * 0.1 ) {
            ax.setVBeginEnd( 0.0, curdens*1.5 );
            ax.setNoOfTicks(3);
            ax.setSpacingValue(curdens*1.5*0.5);
        }
    }


    public void setCurrentV(double d){
        scale(d);
        graphSet.init();
        graphSet.setCurrentX(d);
        repaint();
    }

    public void setDirty( boolean b ){
        graphSet.setDirty(b);
    }

    public void rescale3Up() {
        if (  ax.getVEnd() < fn.f(1.0)/3.5 ) {
            double curdens = ax.getVEnd();
            ax.setVBeginEnd( 0.0, curdens*3.0 );
            ax.setNoOfTicks(3);
            ax.setSpacingValue(curdens*1.5);
            graphSet.init();
            graphSet.setDirty(true);
            repaint();
        }
    }
    public void rescale3Down() {
        if (  ax.getVEnd() > fn.f(-0.5)*3.5 ) {
            double curdens = ax.getVEnd();
            ax.setVBeginEnd( 0.0, curdens/3.0 );
            ax.setNoOfTicks(3);
            ax.setSpacingValue(curdens*0.5/3.0);
            graphSet.init();
            graphSet.setDirty(true);
            repaint();
        }
    }
}
