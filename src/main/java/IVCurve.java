// I-V Curve of a diode
class IVCurve extends PlotCanvas2 {
    
    private int width;
    private int height;
    GraphSet graphSet1;
    Axis2 ax1;
    Data2[] data1;
    FunctionData2 fn;
    
    public IVCurve(int width, int height) {
        this.width = width;
        this.height = height;
        int yPos;
        setSize(width, height);
        // width·0.5/1.5, one third of the width; for example, a width of 300 gives 100.
        yPos = (int) (width * Math.abs(-0.5)/(Math.abs(-0.5)+1.0));
        graphSet1 = new GraphSet();
        data1 = new Data2[1];
        
        // Set each axis
        ax1 = graphSet1.getAxisX();
        // The X axis sits at 79% of the height.
        ax1.setLocation((int) (height*0.79));
        ax1.setBeginEnd(25, width-25);
        ax1.setVBeginEnd(-0.5, 1.0);
        ax1.setSpacingValue(0.5);
        ax1.setNoOfTicks(4);
        ax1.setSigDigits(2);
        // From here on, ax1 refers to the Y axis, so scale and both rescale methods adjust Y.
        ax1 = graphSet1.getAxisY();
        ax1.setLocation(yPos + 9);     // add 9 pixels to avoid blocking at x=0
        // Begin is the bottom pixel, so values rise upward.
        ax1.setBeginEnd(height-10, 10);
        // Set each data
        data1[0] = fn = new IVData(-0.5, 1.0);
        data1[0].setCurrentSpotVisible(true);
        scale(SemiP.V_0);
        
        graphSet1.init();
        graphSet1.set(data1);
        graphSet1.setCurrentX(SemiP.v);
        add(graphSet1);
    }
    
    private void scale(double newV) {       
        double v = fn.f(newV);
        double vEnd = ax1.getVEnd();
        
        // Rescales when f(newV) reaches vEnd or drops to a tenth of it. For example, f = 0.004
        // with vEnd 0.003 gives a range of -0.0016 to 0.008 with spacing 0.0056.
        if (v >= vEnd || v <= vEnd*0.1) {
		    v *= 2;
        	ax1.setVBeginEnd(-v*0.2, v);
        	ax1.setNoOfTicks(3);
        	ax1.setSpacingValue(v * 0.7);
        }
    }
    
    public void setCurrentV(double newV) {
        // Below V_0 the scale is based on f(V_0), so the axis does not shrink under the current at
        // V_0.
        if (newV >= SemiP.V_0) {
            scale(newV);
        }
        else {
            scale(SemiP.V_0);
        }
        graphSet1.init();
        graphSet1.setCurrentX(newV);
        repaint();
    }
    
    public void setDirty(boolean flag) {
        graphSet1.setDirty(flag);
        repaint();
    }
    
    public void rescale3Up() {
        double vEnd = ax1.getVEnd();
        // The end is tripled only while it is under f(V_0)/3.5; the begin stays at -0.2 of the
        // end.
        if (vEnd < fn.f(SemiP.V_0)/3.5) {
            vEnd *= 3;
            ax1.setVBeginEnd(-vEnd*0.2, vEnd);
            ax1.setNoOfTicks(3);
            ax1.setSpacingValue(vEnd*0.7);
            graphSet1.init();
            graphSet1.setDirty(true);
            repaint();
        }
    }
    
    public void rescale3Down() {
        double vBegin = ax1.getVBegin();
        // For example, vBegin -3e-9 becomes -1e-9 with an end of 5e-9, provided -3e-9/3.5 ≤ -Is.
        if (vBegin/3.5 <= -SemiP.Is) {
        	vBegin /= 3;
        	ax1.setVBeginEnd(vBegin, -vBegin*5.0);
        	ax1.setNoOfTicks(3);
        	ax1.setSpacingValue(vBegin*5.0*0.7);
        	graphSet1.init();
        	graphSet1.setDirty(true);
        	repaint();
    	}
    }

}
