/*
 * Draws four stacked waveform plots against time (Vi, iB, Qb and iC) for a transistor switching
 * simulation whose values come from Formula's static fields. The constructor sets fixed sizes,
 * then initGraphs lays out one horizontal band per plot on the given image and sets up each plot's
 * time and value axes. All four plots share graph 0's time base. nextStep advances Formula and
 * appends one sample per plot; drawWaveforms draws the visible curves on a caller's Graphics,
 * while drawFixedBkgd repaints axes, labels and the Qeos line into the fixed image. The flags in
 * showNo gate both drawing paths.
 */
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

class BJTSwitchingGraph
{
    private WaveformGraphSet[] graphs;
    private boolean[] show;

    private Image imgFixed;
    private Graphics gFixed;

    private double timegrid, timestep;
    private int Ndelay, Nxmax, Nxgrid, Nygrid;
    private int N; //number of graphs
    private int w, h;
    private boolean[] showNo;  //visibility of individual graphs
    private boolean showQeos;

    BJTSwitchingGraph(Image imgFixed)
    {
	// Must run before initGraphs, which reads Formula's ranges and td1 to size the axes.
	Formula.init();

	this.imgFixed = imgFixed;
	// gFixed must exist before initGraphs, which takes its font metrics from it.
	gFixed = imgFixed.getGraphics();

	Ndelay = 3;
	// Nxmax samples span the time axis; Nxgrid and Nygrid divide the time and value ranges into
	// grid cells.
	Nxmax = 100;
	Nxgrid = 15;
	Nygrid = 5;
	N = 4;

	showNo = new boolean[N];
	for (int i=0; i< N; i++)
	    showNo[i] = true;

	initGraphs();

	showQeos = true;
    }

    //user selects only certain curves to be shown on the graph
    //by toggling the button of each curve
    public void showNo(int no, boolean show)
    {
	// Out-of-range numbers are ignored, but the background is redrawn either way.
	if (no >=0 && no < showNo.length)
	    showNo[no] = show;

        drawFixedBkgd();
    }


    //change Xrange representation
    public void setXvmax(int Xvmax)
    {
	// Rebuilds every plot, so stored samples are replaced by one fresh sample from pushWaveData.
	this.Nxmax = Xvmax;

	initGraphs();
    }


    //draw waveforms
    public void drawWaveforms(Graphics g)
    {
	for (int i=0; i<N; i++)
            if (showNo[i])
		graphs[i].drawData(g);
    }


    //draw background grids and labels
    public void drawFixedBkgd(Graphics g)
    {
	g.setColor(Color.black);
	// Clears the whole w by h image before axes are redrawn, so hidden plots leave nothing behind.
	g.fillRect(0, 0, w, h);

	for (int i=0; i<N; i++)
            if (showNo[i])
		graphs[i].drawAxes(g);

	g.setColor(Color.yellow);
	g.drawString("Tiempo actual", 10, 365);
        if (showQeos)
            drawQeos(g);
    }
    
    public void showQeos()
    {
    	// Each call flips the flag and redraws, switching the red Qeos line on or off.
    	showQeos = !showQeos;
    	drawFixedBkgd();
    }
    
    private void drawQeos(Graphics g)
    {
        // Drawn only while the Qb plot (index 2) is visible, since its position comes from that
        // plot's scale.
        if (showNo.length > 1 && showNo[2])
        {
            g.setColor(Color.red);
            Conversion2[] conv = graphs[2].getConv();
            // Converts the Qeos charge through the Qb plot's vertical conversion and adds that
            // plot's time-axis location, placing the line at that charge level inside the Qb band.
            int qeosY = conv[1].toScr(Formula.Qeos) + graphs[2].getAxisX().getLocation();
            int xStart = graphs[2].getAxisY().getLocation();
            g.drawLine(xStart, qeosY, w*9/10, qeosY);
            g.drawString("Qeos", 2, qeosY+2);
        }
    }

    //enable/disable visibility of individual curves
    public void setGraphNoVisible(int no, boolean v)
    {
	// Unlike showNo, this redraws only when the flag actually changes; no must not be negative.
	if (no < N && showNo[no] != v)
	{
	    showNo[no] = v;
            drawFixedBkgd();
	}
    }

    //go to next step time
    public void nextStep()
    {
	Formula.nextStep();
	pushWaveData();
    }

    //append data of curves for next step
    private void pushWaveData()
    {
        // Only graph 0 receives the timestep; the other three add values against the time base
        // they share with it.
        graphs[0].pushData(timestep, Formula.Vi);
	graphs[3].putData(Formula.iC);
	graphs[2].putData(Formula.Qb);
	graphs[1].putData(Formula.iB);
    }

    //draw background images
    public void drawFixedBkgd()
    {
	drawFixedBkgd(gFixed);
    }


    //initiate graphs
    public void initGraphs()
    {
	// Each call builds new plot objects, discarding earlier data.
	graphs = new WaveformGraphSet[N];
	show = new boolean[N];

	int[] Ybegin = new int[N];
	int[] Yend = new int[N];
	int[] Xloc = new int[N];
	double[] Vbegin = new double[N];
	double[] Vend = new double[N];

	/***************** Individual locations with margins ********************/
	FontMetrics metr = gFixed.getFontMetrics();
	int hfont = metr.getAscent();
	int wid = metr.stringWidth("Qb(pC)");

	w = imgFixed.getWidth(null);
	h = imgFixed.getHeight(null);

	// Bands split the height above one font line. With h = 400 and ascent 10: hAxis = 390, dy =
	// 97, margin = 8, dyMargin = 81, so plot 0 runs from y 89 (value begin) up to 8 (value end)
	// and plot 1 from 186 to 105.
	int hAxis = h - hfont;
	int XmargL = wid, XmargR = w - w/40;
	int Xloc1 = XmargL;
	int dy = hAxis / N;
	int margin = dy/12;
	int dyMargin = dy - 2*margin;
	for (int i=0; i < N; i++)
	{
	    Ybegin[i] = (i+1) * dy - margin; //positive voltage at upper end
	    Yend[i] = i * dy + margin;
	    // By default the time axis sits on the band's lower edge, which is value zero when the
	    // range starts at zero.
	    Xloc[i] = Ybegin[i];
	}

	int i = 0;  //Vi axis
	if (Formula.V1 < 0)
	{
	    // When Vi can go negative, the time axis moves to the zero level. With V1 = -5, V2 = 5 and
	    // the numbers above, 0.5 * 81 + 8 = 48 in band 0.
	    Xloc[i] = (int) (Formula.V2 / (Formula.V2 - Formula.V1) * dyMargin) + margin;
	    Vbegin[i] = Formula.V1;
	}
	else
	    Vbegin[i] = 0;
	Vend[i] = Formula.V2;


	i = 3; //iC axis
	Vbegin[i] = 0;
	// The iC range gets 20% headroom above Isat.
	Vend[i] = Formula.Isat * 1.20;


	i = 1;  //iB axis
	if (Formula.IB1 < 0)
	{
	    // Same zero-level placement for iB, rounded and offset by the band start i*dy.
	    Xloc[i] = (int) (Formula.IB2 / (Formula.IB2 - Formula.IB1) * dyMargin + 0.5)
		+ i*dy + margin;
	    Vbegin[i] = Formula.IB1;
	}
	else
	    Vbegin[i] = 0;
	Vend[i] = Formula.IB2;


	i = 2; //Qb axis
	Vbegin[i] = 0;
	Vend[i] = Formula.tauIB2;

	for (int j=0; j< N; j++)
	    graphs[j] = new WaveformGraphSet();

	double Xbegin = 0;
	timestep = Formula.td1/4.57; //simulation time step
	// The visible span is Nxmax steps, split into Nxgrid grid intervals.
	double Xspan = timestep * Nxmax;
	timegrid = Xspan/Nxgrid;

	int hpnt = 5; //number of x-axis ticks
	for (i=0; i<N; i++)
	{
	    int vpnt = 5;
	    Axis2 vaxis  = graphs[i].getAxisX();
	    vaxis.setSpacingValue(Xspan/hpnt);
	    vaxis.setNoOfTicks(hpnt);
	    vaxis.setSigDigits(3);
	    vaxis.setLocation(Xloc[i]);
	    vaxis.setBegin(Xloc1, Xbegin);
	    vaxis.setEnd(XmargR, Xspan);
	    vaxis.skipEndLabel(true);
	    // Only the bottom plot (iC, index N-1) shows time labels and the ns name; the plots above
	    // use the same scale without labels.
	    if (i < N-1)
		vaxis.setLabelVisible(false);

	    // A factor of 1e-9 shows seconds as ns; the y-axis factors below do the same for uA, pC
	    // and mA.
	    vaxis.setMultiFactor(1.0e-9);
	    if (i == N-1)
            {
		vaxis.setName("ns    ");
		vaxis.setNameVisible(true);
	    }

	    vpnt =4; //number of y-axis ticks
	    vaxis = graphs[i].getAxisY();
	    vaxis.setSpacingValue((Vend[i]-Vbegin[i])/vpnt);
	    vaxis.setNoOfTicks(vpnt);
	    vaxis.setSigDigits(2);
	    vaxis.setLocation(Xloc1);
	    vaxis.setBegin(Ybegin[i], Vbegin[i]);
	    vaxis.setEnd(Yend[i], Vend[i]);
	    vaxis.skipEndLabel(true);
	    switch (i)
            {
	    case 0:
		vaxis.setName("Vi(V)");
		vaxis.setNameVisible(true);
		break;
	    case 1:
		vaxis.setMultiFactor(1e-6);
		vaxis.setName("iB(uA)");
		vaxis.setNameVisible(true);
		vaxis.skipBeginLabel(true);
		break;
	    case 2:
		vaxis.setMultiFactor(1e-12);
		vaxis.setName("Qb(pC)");
		vaxis.setNameVisible(true);
		break;
	    case 3:
		vaxis.setMultiFactor(1e-3);
		vaxis.setName("iC(mA)");
		vaxis.setNameVisible(true);
	    }

	graphs[i].init();

	// Grid cells are timegrid wide and one Nygrid-th of the value range tall.
	graphs[i].setGridSpacing(timegrid, (Vend[i]-Vbegin[i])/Nygrid);
	}

	//prepare waveform data
	graphs[0].initWaveform(Nxmax, 1);
	XTimeBase xbase = graphs[0].getTimeBase();
	for (i=1; i<N; i++)	//shared by all curves
            graphs[i].initWaveform(xbase, 1);

	graphs[1].setGridColor(Color.yellow.darker());
	graphs[3].setGridColor(Color.yellow.darker());
	// Seeds each plot with the current Formula values.
	pushWaveData();
    }
}
