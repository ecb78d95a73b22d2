/*
 * Plots data curves against an X and a Y axis using AWT Graphics. Each axis shares a Conversion2
 * with the same index, which maps values to pixels. init() re-initializes any changed axis and
 * resets its conversion factor, so it must run after axis settings change and before drawing.
 * drawData shifts each visible curve by the axis value origin, converts it to pixels, offsets it
 * by the axis pixel origin and draws segments. drawSpot marks the point at currentX on function
 * curves, and dirtyFlag is raised by changes and cleared after draw.
 */
import java.awt.Color;
import java.awt.Graphics;

public class GraphSet {

    protected Axis2[] axes;
    protected Data2[] data;
    protected Conversion2[] conv;
    protected boolean dirtyFlag;
    protected Color dataColorAll;
    protected Color[] dataColor;
    /**
     * Becomes true once a color array is set; drawData then takes dataColor[i] for each curve
     * instead of dataColorAll.
     */
    protected boolean diffColor = false;
    protected double currentX;
    protected boolean showSpot = false;
    
    public GraphSet() {
        conv = new Conversion2[2];
        conv[0] = new Conversion2(); // X axis
        conv[1] = new Conversion2(); // Y axis
        axes = new Axis2[2];
        axes[0] = new AxisX();
        axes[1] = new AxisY();
        // Linking each axis to its conversion lets the factor set in init() reach that axis too.
        axes[0].setConversion(conv[0]);
        axes[1].setConversion(conv[1]);
        dirtyFlag = true;
        dataColorAll = Color.blue;
    }
    
    public void init() {
        for (int i=0; i<axes.length; i++) {
            if (axes[i].hasChanged()) {
                axes[i].init();
                // Without this, curves would stay scaled to the axis's previous ranges.
                conv[i].setFactor(axes[i].getRange(), axes[i].getVRange());
                axes[i].setChanged(false);
            
                dirtyFlag = true;
            }
        }
    }
    
    public void draw(Graphics g) {
        drawData(g);
        g.setColor(Color.black);
        drawAxes(g);        
        dirtyFlag = false;
    }

    void drawAxes(Graphics g) {
        for (int i=0; i<axes.length; i++) axes[i].draw(g);
    }

    void drawData(Graphics g) {
        int xSrc = axes[0].getBegin();
        int ySrc = axes[1].getBegin();
        // Negated so translate subtracts the value begin, e.g. with VBegin -0.5 the value 0
        // becomes 0.5 before conversion.
        double xv = -axes[0].getVBegin();
        double yv = -axes[1].getVBegin();
        int[] xt, yt;
        
        for (int i=0; i<data.length; i++) {
            if (!data[i].isCurveVisible()) continue;
            // translate adds to the array it is given and returns that same array.
            xt = conv[0].toScr(translate(data[i].getX(), xv));
            yt = conv[1].toScr(translate(data[i].getY(), yv));
            
            for (int j=0; j<xt.length; j++) {
                xt[j] += xSrc;  yt[j] += ySrc;
            }
                        
            if (diffColor) 
                g.setColor(dataColor[i]);
            else 
                g.setColor(dataColorAll);
            
            for (int k=0; k<xt.length-1; k++) {
                if (yt[k] > -yv)
                    g.drawLine(xt[k], yt[k], xt[k+1], yt[k+1]);
            }
            
            // Indexing point 50 requires the first curve to hold at least 51 points.
            if (i == 0 && data[0].isCurveVisible()) {
                g.setColor(Color.white);
                g.drawLine(xt[50], yt[50], xt[xt.length-1], yt[50]);    // white marker lines at point 50
                g.drawLine(xt[50], yt[50], xt[49], yt[49]);
            }
        }
    }   
 
    public void drawSpot(Graphics g) {
        int xSrc = axes[0].getBegin();
        int ySrc = axes[1].getBegin();
        // Not negated here because it is subtracted directly from the single value.
        double xv = axes[0].getVBegin();
        double yv = axes[1].getVBegin();
        int v1, v2;
        
        FunctionData2 f;
        for (int i=0; i<data.length; i++) {
            if (!data[i].isCurrentSpotVisible() || !data[i].isCurveVisible()) continue;
            if (data[i] instanceof FunctionData2) {
                f = (FunctionData2) data[i];
                v1 = conv[0].toScr(currentX - xv);
                v2 = conv[1].toScr(f.f(currentX) - yv);
                v1 += xSrc;
                v2 += ySrc;
                g.setColor(Color.magenta);
                // The first curve's spot is hidden once it is 225 or more pixels past the X axis
                // pixel begin; the 4-pixel oval is centered on the point.
                if (i==0 && v1-xSrc >= 225) ; else g.fillOval(v1-2, v2-2, 4, 4);
            }
        }
    }

    
    public void set(Data2[] data) {
        this.data = data;
        dirtyFlag = true;
    }
    
    /**
     * Indexed by curve position, so the array needs an entry for each curve in data.
     */
    public void setDataColor(Color[] c) {
        dataColor = c;
        diffColor = true;
    }
    
    /**
     * After an array has been set, diffColor stays true and drawData does not use this color.
     */
    public void setDataColor(Color c) {
        dataColorAll = c;
        
    }
    
    public void setAxisX(AxisX a) {
        axes[0] = a;
        dirtyFlag = true;
    }
    
    public void setAxisY(AxisY a) {
        axes[1] = a;
        dirtyFlag = true;
    }
    
    public void setDirty(boolean flag) {
        dirtyFlag = flag;
    }
    
    public boolean isDirty() {
        return dirtyFlag;
    }
    
    public Data2[] getData() {
        return data;
    }
    
    public AxisX getAxisX() {
        return (AxisX) axes[0];
    }
    
    public AxisY getAxisY() {
        return (AxisY) axes[1];
    }
    
    public Conversion2[] getConv() {
        return conv;
    }
    
    public Axis2[] getAxes() {
        return axes;
    }
    
    public boolean isShowSpot() {
        return showSpot;
    }
    
    public void setCurrentX(double v) {
        currentX = v;
        showSpot = true;
    }
    
    protected double[] translate(double[] a, double x) {
        for (int i=0; i<a.length; i++) a[i] += x;
        return a;
    }

}
