/**
 * Tracks a draggable block's horizontal span: left edge xS, width dxS and right edge xSR, which
 * both setters keep equal to xS + dxS.
 */
class Coor {
    public int xmin; // mínima coordenada
    public int xS; // border pressed
    public int dxS; // delta of border
    public int xSR; // right-limit range
    private double xsConv;

    public Coor(){
        init(30);
    }

    public Coor(int xmin){
        init(xmin);
    }
    //Technical chores
    protected void init(int xmin){
        this.xmin = 20;
        dxS = 150;
        // Runs after dxS is set because xSR is derived from it; the default constructor gives xS
        // 30 and xSR 180.
        setX(xmin);
        xsConv = dxS/2.;
    }

    //Properties
    public void setX(int x){
        xS = x;
        xSR = xS + dxS;
    }

    public void setXsConv(double log, int xmax){
        if (log > 0 && xmax > 0)
            xsConv = xmax/log;
    }

    public void setXs(int x){
         xS = x;
         xSR = xS + dxS;
    }
}
