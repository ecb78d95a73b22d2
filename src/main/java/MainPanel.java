/*
 * Simulates and draws a p-n junction picture. preParameter turns the bias v, the temperature and
 * the dopings into depletion widths, diffusion lengths, excess-carrier profiles and currents,
 * stored as pixel arrays. init lays these arrays onto the panel's coordinates and allocates two
 * images, and paintFixed draws the static scene into one of them. Each paint copies that
 * background into the second image, lets the JunctionParticle objects draw over it, advances the
 * current animation and then shows the frame. start must fill the particle slots before stop,
 * suspend, resume or paintApplet loop over them, and Vstart writes to gFixed, so init must have
 * run first.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

class MainPanel extends Panel {
    boolean threadSuspended;
    /**
     * True at construction, so the first paint rebuilds everything through init and paintFixed;
     * paint sets it back to false, and setting it true again forces a full recompute and
     * background redraw.
     */
    boolean inputChanged = true;
    /**
     * Chooses two or four base particles in start, and decides whether paintFixed draws the
     * concentration panels.
     */
    boolean showRecombin = true;
    boolean showCurrent = true;
    boolean VstartFlag = true;
    /**
     * Lets paintCurrent copy the finished current lines, labels and values into the background
     * image once; it is cleared after that copy and nothing here sets it again.
     */
    boolean minorityCurrFlag = true;
    boolean showParameters = true;
    int showCurrentflag;
    /**
     * paintFixed draws these three buffers as they stand; nothing in this class derives them from
     * v, Na or Nd, so they must be kept in step with those numbers separately.
     */
    StringBuffer biasValue = new StringBuffer("+0.4 V");
    StringBuffer NaValue = new StringBuffer("Na 4e+17");
    StringBuffer NdValue = new StringBuffer("Nd 4e+17");
    /**
     * Background layer: paintFixed, Vstart and the one-time branch of paintCurrent draw into
     * gFixed, and each paint copies imgFixed into the frame buffer, so anything drawn here
     * persists until the next full redraw.
     */
    protected Image imgFixed;
    protected Graphics gFixed;
    /**
     * Frame buffer, rebuilt every paint from imgFixed plus the particles and the growing current
     * lines, then drawn to the screen in one step.
     */
    protected Image offscreenImg;
    protected Graphics offscreenG;
    int mW = 60;
    int mH = 60;
    /**
     * Pixel sizes set in init: pW and nW are the widths of the p and n regions, pnH their height
     * and tw the depletion width, so mW + pW is the p edge and mW + pW + tw the n edge.
     */
    int pW, nW, pnH, tw;
    Dimension d;
    /**
     * N is the count of active particle slots that every particle loop uses; it starts at 6 to
     * size the array, then start sets it to 4 or 2 and Vstart raises it to 6.
     */
    int N = 6;
    JunctionParticle particles[] = new JunctionParticle[N];
    public final Color bg = Color.lightGray;
    /**
     * One color per particle slot; start replaces the array so that reverse bias (v < 0) swaps red
     * and blue in every slot.
     */
    Color colors[] = {Color.red, Color.blue, Color.blue, Color.red, Color.blue, Color.red};
    /**
     * Start and end coordinates per slot, filled by init: slots 0 and 3 run from the p edge to the
     * n edge, slots 1 and 2 the reverse way, and slots 4 and 5 run between 1.7 * unitH and 2.3 *
     * unitH - 30 in opposite directions.
     */
    int positionS[] = new int[6];
    int positionE[] = new int[6];
    int cases[] = {1, 2, 3, 4, 5, 6};
    int unitH;
    /**
     * Lengths in pixels of the red and blue current lines being animated; paint resets both to
     * zero on a full redraw and paintCurrent grows each by 2 per frame.
     */
    int countp, countn;
    //Program initialized parameters
    double  v = 0.4, T=300.0, Na=4e17, Nd=4e17;
    /**
     * Depletion extents on each side in the same length unit as Wdep; the Scale versions are those
     * lengths in pixels.
     */
    double  xp0, xn0;
    int     xp0Scale, xn0Scale;
    /**
     * Each array holds 51 samples at indices 0 to 50 plus closing points at 51 and 52;
     * preParameter writes raw values and init converts them to panel coordinates, so they are only
     * drawable after init.
     */
    int xn[] = new int[53], deltaPxn[] = new int[53], xp[] = new int[53], deltaNxp[] = new int[53];
    double Ln, Lp;
    int pDensiH, nDensiH, Ipxn[] = new int[53], Inxn[] = new int[53], Inxp[] = new int[53], 
            Ipxp[] = new int[53];
    /**
     * Unscaled currents from preParameter; paintCurrent multiplies them by 1000 in place before
     * printing, so afterwards they keep the multiplied value. De and Dh are the peak values Vstart
     * prints.
     */
    double  Iorig, In0orig, Ip0orig, De, Dh;
    int     I;
    Format format = new Format(5);
    /**
     * Recomputes every quantity from v, T, Na and Nd and overwrites all sample arrays, so it can
     * run again after an input change without piling up earlier screen offsets.
     */
    public void preParameter() {
        double k = 1.380658e-23, q = 1.60217733e-19, ni2 = 2.25e20;
        double Vbi, Wdep, Dn, Dp, Pn0, Pnv;
        double tauN = 10, tauP = 10, Pno, Pnpv, mobN= 700, mobP= 450, eps = 1.0443e-12;
        double scaling;
        //Useful Parameters
        Vbi = k * T / q * Math.log(Na * Nd / ni2);
        // For the defaults (v = 0.4) the root is taken of about 3.2e-11, so Wdep is about 5.6e-6;
        // if v reaches or exceeds Vbi the argument is zero or negative, Math.sqrt returns 0 or
        // NaN, and the int casts below turn NaN into 0.
        Wdep = Math.sqrt(2*eps*(Vbi-v)*(1/Na + 1/Nd)/q);
        // The zone splits in inverse proportion to the doping on each side, so equal Na and Nd
        // give each side half of Wdep, about 2.8e-6 here.
        xp0 = Wdep * Nd / (Na+Nd);
        xn0 = Wdep * Na / (Na+Nd);
        // 2e7 pixels per length unit: the defaults give tw = 112 and xp0Scale = xn0Scale = 56;
        // because each value is truncated separately, xp0Scale + xn0Scale can differ from tw by
        // one.
        scaling=200000*100;
        tw = (int)(Wdep*scaling);
        xp0Scale = (int)(xp0*scaling);
        xn0Scale = (int)(xn0*scaling);
        // The mobilities times k * T / q give about 18.1 and 11.6, so Ln is about 13.5 and Lp
        // about 10.8.
        Dn = k * T / q * mobN ;
        Dp = k * T / q * mobP ;
        Ln = Math.sqrt(Dn*tauN);
        Lp = Math.sqrt(Dp*tauP);
        // Since Vbi is the log of Na * Nd / ni2, Na * exp(-Vbi / (kT/q)) reduces to ni2 / Nd, here
        // 562.5; the exp(v / (kT/q)) - 1 factor lifts Pnv to about 2.95e9 at v = 0.4, gives 0 at v
        // = 0, and turns negative for v < 0.
        Pn0 = Na * Math.exp(-q / k / T * Vbi);
        Pnv = Pn0 * (Math.exp(q / k / T * v) - 1);
        Pno = Nd * Math.exp(-q / k / T * Vbi);
        Pnpv = Pno * (Math.exp(q / k / T * v) - 1);
        // The step is a tenth of the diffusion length, so samples 0 to 50 cover five diffusion
        // lengths on each side.
        double area = 100e-6, dxn = Lp/10, dxp = Ln/10;
        int factor = 2;
        //vertical scale of the excess carrier profiles
        double mesH;
        // Exact floating comparison: only a bias of exactly 0.4 uses the smaller factor, and any
        // other value is drawn 1000 times taller.
        if (v == 0.4)
            mesH = 2e-8;
        else
            mesH = 2e-5;

        double scaleI;
        //Calculate minority current and De and Dh curves for n and p from xn to xn+5Lp 
        //and -xp-5Ln to -xp
        double pxn;
        De = Pnpv;
        Dh = Pnv;
        Ip0orig = q * area * Dp * Pnv / Lp;
        In0orig = q * area * Dn * Pnpv / Ln;
        Iorig = Ip0orig + In0orig;
        // scaleI maps the total current to a fixed pixel height: 70 at v = 0.4, proportional to v
        // for other forward values, and 40 for reverse bias. Math.abs keeps the factor positive,
        // so negative currents stay negative. At v = 0 the currents are 0 and 0 / 0 gives NaN,
        // which the int casts turn into 0.
        if (v < 0)
            scaleI = Math.abs(40/Iorig) ;
        else
            scaleI = Math.abs(70*v/0.4/Iorig) ;        
        I = (int)(Iorig*scaleI);
        // xn[i] is truncated to an int before the exponential uses it: with dxn about 1.08, index
        // 50 lands at 53, and exp(-53 / Lp) is about 0.007 of the peak.
        for(int i=0; i<=50; i++)   {
            xn[i] = (int)(i*dxn);
            pxn = Pnv*Math.exp(-xn[i]/Lp);
            Ipxn[i] = (int)(scaleI*q*area*Dp*pxn/Lp);
            Inxn[i] = I - Ipxn[i];
            // At index 0 with the defaults this is 2.95e9 * 2e-8, about 59 pixels; pDensiH takes
            // that peak below.
            deltaPxn[i] = (int)(pxn*mesH);
            //horizontal scale factor
            xn[i] = factor*xn[i];
        }
        // Same sampling for the p side using Ln, Pnpv and Dn; the roles swap, so Inxp carries the
        // decaying part and Ipxp the remainder of I.
        for(int i=0; i<=50; i++)   {
            xp[i] = (int)(i*dxp);
            pxn = Pnpv * Math.exp(-xp[i]/Ln);
            Inxp[i] = (int)(scaleI*q*area*Dn*pxn/Ln);
            Ipxp[i] = I - Inxp[i]; 
            deltaNxp[i] = (int)(pxn*mesH);
            xp[i] = factor*xp[i];
        }
        pDensiH = deltaPxn[0]; //Peak of the excess hole profile
        nDensiH = deltaNxp[0]; //Peak of the excess electron profile
    }

    /**
     * Recomputes the physics, lays it out for the current panel size and allocates both images;
     * paint calls it whenever inputChanged is set, and it must run before paintFixed or Vstart
     * draw into gFixed.
     */
    public void init() {
        preParameter();
        d = getSize();
        unitH = d.height/4;
        // Both regions are sized so the dashed center line at d.width/2 falls inside the depletion
        // zone: width 600 with xp0Scale 56 gives pW = 184, putting the p edge at x = 244 and the n
        // edge at 244 + tw = 356.
        pW = d.width/2 - mW - xp0Scale;
        nW = d.width/2 - mW - xn0Scale;
        pnH = d.height/5 - mH;
        positionS[0] = positionS[3] = mW + pW;
        positionE[0] = positionE[3] = mW + pW + tw;
        positionS[1] = positionS[2] = mW + pW + tw;
        positionE[1] = positionE[2] = mW + pW;
        positionS[4] = positionE[5] = (int)(1.7 * unitH);
        positionS[5] = positionE[4] = (int)(2.3 * unitH - 30);
        // Baseline of the current plot: near the bottom for forward bias, so positive currents
        // rise above it, and near the top otherwise, so negative currents hang below it. Both
        // match the horizontal axes paintFixed draws for those cases.
        int Ih = 0;
        if (v > 0)
            Ih = 3 * unitH + (int)(2.5 * pnH) - 10;
        else
            Ih = 3 * unitH + 10;
        // Converts every sample to screen coordinates. n-side x values grow right from the n edge
        // and p-side x values grow left from the p edge. The n-side profile hangs below y = 2.3 *
        // unitH - 30 and the p-side profile rises above y = 1.7 * unitH. Currents are subtracted
        // from Ih because screen y grows downward.
        for(int i=0; i<=50; i++) {
            xn[i] = mW + pW + tw + xn[i];
            deltaPxn[i] = (int)(2.3 * unitH - 30) + deltaPxn[i];
            Ipxn[i] = Ih - Ipxn[i];
            Inxn[i] = Ih - Inxn[i];
            xp[i] = mW + pW - xp[i];
            deltaNxp[i] = (int)(1.7 * unitH - deltaNxp[i]);
            Inxp[i] = Ih - Inxp[i];
            Ipxp[i] = Ih - Ipxp[i];
            I = Ih - I;
        }
        // Points 51 and 52 drop from the last sample to the baseline and back along it to the
        // depletion edge, so the 53-point polygons filled in Vstart enclose the area under each
        // profile.
        xn[51] = xn[50];
        deltaPxn[51] = (int)(2.3 * unitH - 30);
        xn[52] = mW + pW + tw;
        deltaPxn[52] = (int)(2.3 * unitH - 30);
        xp[51] = xp[50];
        deltaNxp[51] = (int)(1.7 * unitH);
        xp[52] = mW + pW;
        deltaNxp[52] = (int)(1.7 * unitH);
        // If the panel cannot create images yet, createImage returns null and getGraphics throws;
        // that exception lands in the catch and leaves both graphics fields null.
        try {
            imgFixed = createImage(d.width, d.height);
            gFixed = imgFixed.getGraphics();
            gFixed.setFont(getFont());
            offscreenImg = createImage(d.width, d.height);
            offscreenG = offscreenImg.getGraphics();
            offscreenG.setFont(getFont());
        } catch (Exception e) {
            offscreenG = null;
            gFixed = null;
        }
        if(showCurrent)
            showCurrentflag = 1;
    }

    /**
     * Ends the JVM when a WINDOW_DESTROY event reaches this panel, so the return after it is never
     * reached; every other event returns false and is left to default AWT handling.
     */
    public boolean handleEvent(Event event) {
        switch (event.id) {
            case Event.WINDOW_DESTROY:
                System.exit(0);
                return true;
            default:
                return false;
        }
    }

    
    /**
     * Creates and starts the base particles. It clears slots using the N from before the call,
     * sets N from showRecombin and picks colors from the sign of v. It then starts a
     * JunctionParticle in each slot from 0 to N - 1.
     */
    public void start() {
        // Slots below the old N get fresh particles; a slot at or above it that already holds a
        // particle is restarted instead of replaced.
        for (int i = 0; i < N; i++)
            particles[i] = null;
        if(showRecombin)
            N = 4;
        else
            N = 2;
        if (v < 0 )
            colors = new Color[]{Color.blue, Color.red, Color.red, Color.blue, Color.red, Color.blue};
        else
            colors = new Color[]{Color.red, Color.blue, Color.blue, Color.red, Color.blue, Color.red};
        for (int i = 0; i < N; i++) {
            if (particles[i] == null)
                particles[i] = new JunctionParticle(this, i);
            particles[i].start();
        }
        repaint();
    }

    /**
     * Adds slots 4 and 5 and draws the excess-carrier profiles and their values into the
     * background image; at v = 0 it only repaints. Because it writes to gFixed, any later full
     * redraw in paint erases these drawings when paintFixed fills the image white.
     */
    public void Vstart() {
        // flag is the first slot this method fills; pNmax and pPmax are the full 53-point lengths,
        // so each polygon includes its closing points.
        int flag = 4;
        int pNmax = xn.length;
        int pPmax = xp.length;
        if ( v != 0) {
            for (int i = flag; i < 6; i++) {
                if (particles[i] == null)
                    particles[i] = new JunctionParticle(this, i);
                particles[i].start();
            }
            N = 6;
            //excess carrier profiles on the n and p sides
            gFixed.setColor(Color.red);
            // Red fill for the n-side profile and blue for the p side, each bounded by its curve
            // and its baseline.
            gFixed.fillPolygon(xn, deltaPxn, pNmax);
            gFixed.setColor(Color.blue);
            gFixed.fillPolygon(xp, deltaNxp, pPmax);
            //mesH: height of the concentration rectangles
            int mesH = 60;
            int p0n0VecH = 30;
            int nrectLY = (int)(2.3 * unitH - p0n0VecH  + mesH/2);
            int prectLY = (int)(1.7 * unitH - mesH/2);
            if(showParameters) { 
                gFixed.setColor(Color.black);
                // Ln and Lp are multiplied by 0.001 before formatting; the labels sit near sample
                // 25 on the n side and sample 49 on the p side.
                double v2Ln = Ln*0.001;
                double v2Lp = Lp*0.001;
                gFixed.drawString(format.formE(v2Lp), xn[25] + 20, nrectLY);
                gFixed.drawString("(cm)", xn[25] + 75, nrectLY);
                gFixed.drawString(format.formE(v2Ln), xp[49], prectLY);
                gFixed.drawString("(cm)", xp[49] + 55, prectLY);
                gFixed.drawString(format.formE(De), xp[49], prectLY - 15);
                gFixed.drawString("(cm^-3)", xp[49] + 55, prectLY - 15);
                gFixed.drawString(format.formE(Dh), xn[25] + 20 + 18, nrectLY + p0n0VecH/2);
                gFixed.drawString("(cm^-3)", xn[25] + 75 + 18, nrectLY + p0n0VecH/2);
            }

        }
        
        repaint();
    }


    /**
     * stop, suspend and resume each dereference slots 0 to N - 1, so start must have filled those
     * slots first.
     */
    public void stop() {
        for (int i = 0; i < N; i++)
                 particles[i].stop();
    }

    public void suspend() {
        for (int i = 0; i < N; i++)
            particles[i].suspend();
    }

    public void resume() {
        for (int i = 0; i < N; i++)
            particles[i].resume();
    }

    /**
     * Skips the default clear of the panel because every frame is built off screen and copied over
     * the whole area.
     */
    public void update(Graphics g) {
        paint(g);
    }

    /**
     * Rebuilds the background if the inputs changed, then copies it into the frame buffer to erase
     * the last frame. It draws the particles and the current animation on top and shows the
     * result.
     */
    public void paint(Graphics g) {
        if (inputChanged) {
            init();
            // Resetting the counters restarts the current animation from zero length after any
            // input change.
            countp = countn = 0;
            g.setColor(Color.lightGray);
            g.fillRect(0, 0, d.width, d.height);
            paintFixed();
            inputChanged = false;
        }
        // Copying the whole background first erases the previous frame's particles and lines.
        offscreenG.drawImage(imgFixed, 0, 0, this);

        if(offscreenG != null) {
            paintApplet(offscreenG);

            if (showCurrent)
                paintCurrent(offscreenG);
        }
        else {
            paintFixed();
            paintApplet(g);
        }
        g.drawImage(offscreenImg, 0, 0, this);
    }

    public void paintApplet(Graphics g) {
        for (int i = 0; i < N; i++)
            particles[i].paint(g);
    }

    /**
     * Animates two horizontal lines across the depletion zone, 2 pixels per frame. The red line
     * sits at Ipxn[0] and grows right from the p edge, while the blue line sits at Inxp[0] and
     * grows left from the n edge. On the first frame after the red line is finished, while
     * minorityCurrFlag is set, the finished line, both minority curves, the dashed total line, the
     * labels and the values are drawn once into gFixed. Later frames get them from the background.
     */
    void paintCurrent(Graphics g) {
        int pi, pf, pxn0, pxp0;
        pi = mW + pW;
        pf = mW + pW + tw;
        pxn0 = Ipxn[0]; //math model current value on xn
        pxp0 = Inxp[0]; //math model current value on xp
        g.setColor(Color.red);
        if (v > 0) {
            // With tw = 112 the red line grows over 56 frames (countp 0 to 110); at countp 112 the
            // test fails and the baked line ends at pi + 110, its last animated length.
            if (pi+countp < mW + pW + tw) {
                g.drawLine(pi, pxn0, pi+countp, pxn0);
                countp+=2;
            }
            else if (minorityCurrFlag){
                gFixed.setColor(Color.red);
                gFixed.drawLine(pi, pxn0, pi+countp-2, pxn0);
                //draw minority currents on the xn and xp sides
                for(int i=0; i<49; i++) {
                    gFixed.setColor(Color.red);
                    gFixed.drawLine(xn[i], Ipxn[i], xn[i+1], Ipxn[i+1]);
                    gFixed.setColor(Color.blue);
                    gFixed.drawLine(xp[i], Inxp[i], xp[i+1], Inxp[i+1]);
                }
                gFixed.setColor(Color.lightGray);
                // Dashed total-current line: a 2-pixel dash every 8 pixels from the far end of the
                // p-side curve to the far end of the n-side curve, at height I.
                for(int i=xp[49]; i<=xn[49]; i+=8) {
                    gFixed.drawLine(i, I, i+2, I);
                }
                gFixed.drawString("Corriente total I = In(xn) + Ip(xn)", mW + pW + tw + 40, I - 5);
                gFixed.setColor(Color.blue);
                gFixed.drawString("In(xp)", xp[49] + 40, Inxp[49] - 5);
                gFixed.setColor(Color.red);
                gFixed.drawString("Ip(xn)", xn[49] - 60, Ipxn[49] - 5);
                if(showParameters) {
                    gFixed.setColor(Color.black);
                    // Each value is multiplied in place just before printing and keeps that value;
                    // minorityCurrFlag stops this branch from running, and multiplying, a second
                    // time.
                    Iorig *= 1000.0;
                    gFixed.drawString(format.formE(Iorig), mW - 20, 3*unitH + 20);
                    In0orig *= 1000.0;
                    gFixed.drawString(format.formE(In0orig), mW, 3*unitH + 40);
                    Ip0orig *= 1000.0;
                    gFixed.drawString(format.formE(Ip0orig), mW, 3 *unitH + 60);
                }            
                minorityCurrFlag = false;
            }
            g.setColor(Color.blue);
            // The blue line is never copied into the background, so once it reaches the p edge the
            // else branch redraws it at its final length on every frame.
            if(pf-countn > mW + pW ) {
                g.drawLine(pf, pxp0, pf-countn, pxp0);
                countn+=2;
            }
            else 
                 g.drawLine(pf, pxp0, pf-countn+2, pxp0);
        }
        else {
            // Reverse and zero bias repeat the forward steps; only the label heights move, to sit
            // low in the plot where these curves hang below a top baseline.
            if (pi+countp < mW + pW + tw) {
                g.drawLine(pi, pxn0, pi+countp, pxn0);
                countp+=2;
            }
            else if (minorityCurrFlag){
                gFixed.setColor(Color.red);
                gFixed.drawLine(pi, pxn0, pi+countp-2, pxn0);
                for(int i=0; i<49; i++) {
                    gFixed.setColor(Color.red);
                    gFixed.drawLine(xn[i], Ipxn[i], xn[i+1], Ipxn[i+1]);
                    gFixed.setColor(Color.blue);
                    gFixed.drawLine(xp[i], Inxp[i], xp[i+1], Inxp[i+1]);
                }
                gFixed.setColor(Color.lightGray);
                for(int i=xp[49]; i<=xn[49]; i+=8) {
                    gFixed.drawLine(i, I, i+2, I);
                }
                gFixed.drawString("Corriente total I = In(xn)+Ip(xn)", mW + pW + tw + 40, I - 8);
                gFixed.setColor(Color.blue);
                gFixed.drawString("In(xp)", xp[49] + 40, Inxp[49] - 5);
                gFixed.setColor(Color.red);
                gFixed.drawString("Ip(xn)", xn[49] - 60, Ipxn[49] - 5);
                if(showParameters) {
                    gFixed.setColor(Color.black);
                    Iorig *= 1000.0;
                    gFixed.drawString(format.formE(Iorig), mW - 20, 3*unitH + (int)(2.5*pnH) - 30);
                    In0orig *= 1000.0;
                    gFixed.drawString(format.formE(In0orig), mW, 3*unitH + (int)(2.5*pnH) - 15);
                    Ip0orig *= 1000.0;
                    gFixed.drawString(format.formE(Ip0orig), mW, 3 *unitH + (int)(2.5*pnH));
                }
                minorityCurrFlag = false;
            }
            g.setColor(Color.blue);
            if(pf-countn > mW + pW ) {
                g.drawLine(pf, pxp0, pf-countn, pxp0);
                countn+=2;
            }
            else 
                 g.drawLine(pf, pxp0, pf-countn+2, pxp0);
        }
        
    }
    
    /**
     * Draws everything that does not move into gFixed. It starts with a full white fill, so it
     * replaces any earlier content, including what Vstart and paintCurrent added. Which panels
     * appear depends on showParameters, showRecombin, showCurrent and the sign of v.
     */
    void paintFixed() {
        //Background paint ***************************************************
        gFixed.setColor(Color.white);
        gFixed.fillRect(0, 0, d.width, d.height);
        gFixed.setColor(Color.gray);
        gFixed.setFont(new Font("Helvetica", Font.BOLD, 12));
        String titulo = "Descripci\u00f3n cualitativa del flujo de corriente en una uni\u00f3n";
        FontMetrics fm = gFixed.getFontMetrics();
        // fh is the title's width in pixels, used to center it horizontally.
        int fh = fm.stringWidth(titulo);
        gFixed.drawString(titulo, (d.width - fh)/2, 20);
        gFixed.setColor(Color.pink);
        // Bias source box at the left, wired to the p region at half the device height.
        gFixed.fill3DRect(mW/4, mH + pnH*3/8, mW/2, pnH/4, true);
        gFixed.setColor(Color.black);
        gFixed.setFont(new Font("Helvetica", Font.PLAIN, 10));
        gFixed.drawString("Polarizaci\u00f3n", mW/4-14, mH + pnH/4 + 5);
        gFixed.drawString(biasValue.toString(), mW/4, mH + pnH - 5);
        //Bias circuit wires **************************************************************
        gFixed.setColor(Color.black);
        gFixed.drawLine(mW*3/4, mH + pnH/2, mW, mH + pnH/2);
        gFixed.drawLine(10, mH + pnH/2, mW/4, mH + pnH/2);
        gFixed.drawLine(10, mH + pnH/2, 10, mH + pnH + 30);
        gFixed.drawOval(10, mH + pnH + 30, 6, 6);

        gFixed.drawLine(mW + pW + nW + tw, mH + pnH/2, d.width-10, mH + pnH/2);
        gFixed.drawLine(d.width-10, mH + pnH/2, d.width-10, mH + pnH + 30);
        gFixed.drawOval(d.width-10, mH + pnH + 30, 6, 6);
        
        //Draw P-N regions and the depletion region***************************
        gFixed.setColor(Color.red);
        gFixed.fillRect(mW, mH, pW, pnH);
        gFixed.setColor(Color.blue);
        gFixed.fillRect(mW + pW + tw, mH, nW, pnH);
        gFixed.setColor(Color.black);
        gFixed.drawRect(mW + pW, mH, tw, pnH);
        gFixed.setColor(Color.black);
        // deltpnH is a fifth of the device height; the loop below increments j twice per pass, so
        // it draws segments 0-1, 2-3 and 4-5, three dashes with gaps, along x = d.width/2.
        int deltpnH = pnH/5;
        //dashed line through the middle of the junction
        for (int j=0; j<6; j++)
            gFixed.drawLine(d.width/2, mH + j*deltpnH, d.width/2, mH + (++j)*deltpnH);
        gFixed.setColor(Color.white);
        gFixed.setFont(new Font("Helvetica", Font.BOLD, 10));
        String tipoP = "tipo-P";
        String tipoN = "tipo-N";
        gFixed.drawString(tipoP, mW + pW/2 - 20, mH + pnH/2);
        gFixed.drawString(tipoN, mW + pW + tw + nW/2 - 20, mH + pnH/2);

        if(showParameters) {

            // prO equals the p edge mW + pW exactly, and prNO equals the n edge whenever xp0Scale
            // + xn0Scale equals tw, so the ruler ticks line up with the depletion rectangle.
            int prO = d.width/2 - xp0Scale, nrO = d.width/2, prNO = d.width/2 + xn0Scale;
            //Depletion region indication *************************************************
            gFixed.setColor(Color.black);
            gFixed.drawLine(prO - 20, 40, prNO + 20, 40);
            gFixed.drawLine(prO, 37, prO, 43);
            gFixed.drawLine(nrO, 37, nrO, 43);
            gFixed.drawLine(prNO, 37, prNO, 43);
            gFixed.drawString("-xp0", prO-20, 36);
            gFixed.drawString("0", nrO, 36);
            gFixed.drawString("xn0", prNO, 36);
            //Dimension of depletion region
            gFixed.drawString("xp0=", mW + 20, 45);
            gFixed.drawString("xn0=", prNO + 50, 45);        
            gFixed.setColor(Color.black);
            gFixed.drawString(format.formE(xp0), mW + 50, 45);
            gFixed.drawString("(cm)", mW + 110, 45);
            gFixed.drawString(format.formE(xn0), prNO + 80, 45);
            gFixed.drawString("(cm)", prNO + 140, 45);
        }       
        //Draw concentration at P and N initial sides**********************************************
        if (showRecombin) {            
            // The red p-side block hangs 60 pixels below y = 2.3 * unitH - 30, and the blue n-side
            // block stands 60 pixels above y = 1.7 * unitH. These are the same baselines from
            // which Vstart draws the n-side profile downward and the p-side profile upward.
            int Xli = 5, p0n0VecH = 30, p0VecH = 100;
            int meshp = 60, mesn = 60;
            int nxn0Vecy = (int)(2.3 * unitH - p0n0VecH);
            int nrecLY = (int)(2.3 * unitH  - p0n0VecH + meshp/2), precLY = (int)(1.7 * unitH - mesn/2);
            int nxp0Vecy = (int)(1.7 * unitH);
            gFixed.setColor(Color.red);
            gFixed.fillRect(mW ,nxn0Vecy , pW, meshp);                                    
            gFixed.setColor(Color.lightGray);
            gFixed.drawLine(mW + pW - Xli, nrecLY, mW + pW + Xli, nrecLY - Xli);
            gFixed.drawLine(mW + pW - Xli, nrecLY + Xli, mW + pW + Xli, nrecLY);
            gFixed.setColor(Color.white);
            gFixed.setFont(new Font("Helvetica", Font.BOLD, 10));
            gFixed.drawString(NaValue.toString(), mW + pW/2 - 20, nrecLY);
            //concentration axis
            gFixed.setColor(Color.black);
            // The right end of both concentration axes is fixed at x = 590 - mW + 10, which is 540
            // with mW = 60, rather than following d.width.
            gFixed.drawLine(mW - 10, nxp0Vecy, 590 - mW + 10, nxp0Vecy);
            gFixed.drawLine(mW - 10, nxp0Vecy, mW - 7, nxp0Vecy - 3);            
            gFixed.drawLine(mW - 10, nxp0Vecy, mW - 7, nxp0Vecy + 3);            
            gFixed.drawLine(590 - mW + 10, nxp0Vecy, 590 - mW + 7, nxp0Vecy - 3);            
            gFixed.drawLine(590 - mW + 10, nxp0Vecy, 590 - mW + 7, nxp0Vecy + 3);            
            // Short ticks at the depletion edges mark the profile peak heights deltaNxp[0] and
            // deltaPxn[0] computed in init.
            gFixed.drawLine(mW + pW - Xli , deltaNxp[0], mW + pW , deltaNxp[0]);
            gFixed.drawLine(mW + pW + tw + Xli, deltaPxn[0],mW + pW + tw, deltaPxn[0]);
            if(showParameters) {
                gFixed.setColor(Color.black);
                gFixed.drawString("n(x=0)", mW + pW - 20 - 16, deltaNxp[0]);            
                gFixed.drawString("p(x=0)", mW + pW + tw + 12, deltaPxn[0]);            
                gFixed.drawString("5Ln", xp[49], nxp0Vecy + 10);
                gFixed.drawString("5Lp", xn[49], nxn0Vecy - 5);
                gFixed.drawString("Ln=", xp[49] - 20, precLY);
                gFixed.drawString("n(x=0)=", xp[49] - 38, precLY - 15);
                gFixed.drawString("Lp=", xn[25], nrecLY);
                gFixed.drawString("p(x=0)=", xn[25], nrecLY + 15);
                gFixed.drawLine(xp[49], nxp0Vecy - 5, xp[49], nxp0Vecy);
                gFixed.drawLine(xn[49], nxn0Vecy, xn[49], nxn0Vecy + 5);
            }
            //vertical axes at the depletion edges
            gFixed.setColor(Color.black);
            // Vertical axes with arrowheads at both depletion edges rise 70 pixels from y = 1.7 *
            // unitH; a matching pair further down descends 70 pixels from the other axis.
            gFixed.drawLine(mW + pW, nxp0Vecy - p0VecH + 30, mW + pW, nxp0Vecy);
            gFixed.drawLine(mW + pW + tw, nxp0Vecy - p0VecH + 30, mW + pW + tw, nxp0Vecy);
            gFixed.drawLine(mW + pW - 3, nxp0Vecy - p0VecH + 30 + 3, mW + pW, nxp0Vecy- p0VecH + 30);
            gFixed.drawLine(mW + pW, nxp0Vecy- p0VecH + 30, mW + pW + 3, nxp0Vecy- p0VecH + 30 + 3);
            gFixed.drawLine(mW + pW + tw - 3, nxp0Vecy - p0VecH + 30 + 3, mW + pW + tw, nxp0Vecy- p0VecH + 30);
            gFixed.drawLine(mW + pW + tw, nxp0Vecy- p0VecH + 30, mW + pW + tw + 3, nxp0Vecy- p0VecH + 30 + 3);
            gFixed.setColor(Color.black);
            gFixed.setColor(Color.blue);
            gFixed.fillRect(mW + pW + tw ,nxp0Vecy - mesn , nW, mesn);                                    
            gFixed.setColor(Color.lightGray);
            gFixed.drawLine(mW + pW + tw - Xli, precLY, mW + pW + tw + Xli, precLY - Xli);
            gFixed.drawLine(mW + pW + tw - Xli, precLY + Xli, mW + pW + tw + Xli, precLY);
            gFixed.setColor(Color.black);
            gFixed.drawLine(mW + pW, nxn0Vecy, mW + pW, nxn0Vecy + 70);
            gFixed.drawLine(mW + pW + tw, nxn0Vecy, mW + pW + tw, nxn0Vecy + 70);
            gFixed.drawLine(mW + pW - 3, nxn0Vecy + 67, mW + pW, nxn0Vecy + 70);
            gFixed.drawLine(mW + pW, nxn0Vecy + 70, mW + pW + 3, nxn0Vecy + 67);
            gFixed.drawLine(mW + pW + tw - 3, nxn0Vecy + 67, mW + pW + tw, nxn0Vecy + 70);
            gFixed.drawLine(mW + pW + tw, nxn0Vecy + 70, mW + pW + tw + 3, nxn0Vecy + 67);
            gFixed.setColor(Color.white);
            gFixed.setFont(new Font("Helvetica", Font.BOLD, 10));
            gFixed.drawString(NdValue.toString(), mW + pW + tw + nW/2 - 20, precLY);
            //concentration axis
            gFixed.setColor(Color.black);
            gFixed.drawLine(mW - 10, nxn0Vecy, 590 - mW + 10, nxn0Vecy);
            gFixed.drawLine(mW - 10, nxn0Vecy, mW - 7, nxn0Vecy - 3);            
            gFixed.drawLine(mW - 10, nxn0Vecy, mW - 7, nxn0Vecy + 3);            
            gFixed.drawLine(590 - mW + 10, nxn0Vecy, 590 - mW + 7, nxn0Vecy - 3);            
            gFixed.drawLine(590 - mW + 10, nxn0Vecy, 590 - mW + 7, nxn0Vecy + 3);            
            gFixed.setColor(Color.black);
            
            gFixed.setFont(new Font("Helvetica", Font.BOLD, 10));
            gFixed.drawString("xn", 590 - mW + 10, nxn0Vecy);
            gFixed.drawString("0", mW + pW + tw, nxn0Vecy);
            gFixed.drawString("0", mW + pW, nxn0Vecy);
            gFixed.drawString("xp", mW - 10, nxn0Vecy);
            gFixed.drawString("xn", 590 - mW + 10, nxp0Vecy + 10);
            gFixed.drawString("0", mW + pW + tw, nxp0Vecy + 10);
            gFixed.drawString("0", mW + pW, nxp0Vecy + 10);
            gFixed.drawString("xp", mW - 10, nxp0Vecy + 10);
            
            gFixed.drawString("Concentraci\u00f3n electrones", mW + pW + tw + 10, nxp0Vecy - p0VecH + 20);
            gFixed.drawString("Concentraci\u00f3n electrones minoritarios", mW + 20, nxp0Vecy - p0VecH + 20);
            gFixed.drawString("Concentraci\u00f3n huecos", mW + 60, nxn0Vecy + p0VecH - 20);
            gFixed.drawString("Concentraci\u00f3n huecos minoritarios", mW + pW + tw + 10, nxn0Vecy + p0VecH - 20);
        }
        //The junction current subFigure *********************************************************
        if(showCurrent) {
            gFixed.setColor(Color.lightGray);
            gFixed.drawRect( mW - 40, 3 * unitH - 8, d.width - 2 * mW + 80 , (int)(2.5 * pnH + 23));
            // Ih is the bottom of the plot box; for forward bias init uses Ih - 10 as the
            // baseline, the same height as the horizontal axis drawn in that branch.
            int Ih = 3 * unitH + (int)(2.5 * pnH);
            gFixed.setColor(Color.black);
            gFixed.setFont(new Font("Helvetica", Font.BOLD, 10));
            // Forward bias puts the horizontal axes at the bottom with the vertical axes pointing
            // up; the else branch, also taken at v = 0, mirrors this with the axes at the top.
            if (v > 0) {
                //External axis
                gFixed.drawLine(mW + 5, Ih - 10, mW + pW  , Ih - 10);
                gFixed.drawLine(mW + pW + tw, Ih - 10, d.width - mW - 10, Ih - 10 );
                
                //Internal axis
                gFixed.drawLine(mW + pW, 3*unitH + 10, mW + pW, Ih - 10);
                gFixed.drawLine(mW + pW + tw, 3*unitH + 10, mW + pW + tw, Ih - 10);
                
                //Arrow points
                gFixed.drawLine(mW + 5, Ih - 10, mW + 8, Ih - 13);
                gFixed.drawLine(mW + 5, Ih - 10, mW + 8, Ih - 7);

                gFixed.drawLine(d.width - mW - 10, Ih - 10, d.width - mW - 13, Ih - 13);
                gFixed.drawLine(d.width - mW - 10, Ih - 10, d.width - mW - 13, Ih - 7);
                
                gFixed.drawLine(mW + pW - 3, 3*unitH + 10, mW + pW, 3*unitH + 7);
                gFixed.drawLine(mW + pW + 3, 3*unitH + 10, mW + pW, 3*unitH + 7);
                
                gFixed.drawLine(mW + pW + tw - 3, 3*unitH + 10, mW + pW + tw, 3*unitH + 7);
                gFixed.drawLine(mW + pW + tw + 3, 3*unitH + 10, mW + pW + tw, 3*unitH + 7);

                gFixed.drawString("xn", d.width - mW - 15 , Ih + 5);
                gFixed.drawString("0", mW + pW + tw, Ih + 5);
                gFixed.drawString("xp", mW , Ih + 5);
                gFixed.drawString("0", mW + pW, Ih + 5);

                gFixed.drawString("Corriente", mW + pW - 25, 3 * unitH + 2);
                gFixed.drawString("Corriente", mW + pW + tw - 25, 3 * unitH + 2);
                
                // draw current curves on the p and n sides
                for(int i=0; i<=49; i++) {
                    gFixed.setColor(Color.red);
                    // Majority curves use 50 segments ending at index 50, one sample further than
                    // the minority curves drawn in paintCurrent.
                    gFixed.drawLine(xp[i], Ipxp[i], xp[i+1], Ipxp[i+1]);
                    gFixed.setColor(Color.blue);
                    gFixed.drawLine(xn[i], Inxn[i], xn[i+1], Inxn[i+1]);
                }
                //Draw currents names
                gFixed.setColor(Color.red);
                gFixed.drawString("Ip(xp)", xp[49] + 40, Ipxp[49] + 10);
                gFixed.setColor(Color.blue);
                gFixed.drawString("In(xn)", xn[49] - 60, Inxn[49] + 10);

                if(showParameters) {
                    gFixed.setColor(Color.black);
                    gFixed.drawString("Unidad de Corriente: A ", mW - 10, 3*unitH + 5);
                    // These y values, 3 * unitH + 20, 40 and 60, match where paintCurrent prints
                    // the numbers in its forward branch.
                    gFixed.drawString("I=", mW - 30, 3*unitH + 20);
                    gFixed.drawString("In(0)=", mW - 30, 3*unitH + 40);
                    gFixed.drawString("Ip(0)=", mW - 30, 3*unitH + 60);
                }
            }
            else {
                //External axis
               gFixed.drawLine(mW + 5, 3 * unitH + 10, mW + pW, 3 * unitH + 10);
               // Here the horizontal axis sits at 3 * unitH + 10, the baseline init chooses when v
               // is not positive.
               gFixed.drawLine(mW + pW + tw, 3*unitH + 10, d.width - mW - 10, 3 * unitH + 10 );
               
               //Internal axis
               gFixed.drawLine(mW + pW, 3 * unitH + 10, mW + pW, Ih-10 );
               gFixed.drawLine(mW + pW + tw, 3 * unitH + 10, mW + pW + tw, Ih - 10);
               
               //Arrow points
               gFixed.drawLine(mW + 5, 3 * unitH + 10, mW + 8, 3 * unitH + 7);
               gFixed.drawLine(mW + 5, 3 * unitH + 10, mW + 8, 3 * unitH + 13);

               gFixed.drawLine(d.width - mW - 10, 3 * unitH + 10, d.width - mW - 13, 3 * unitH + 7);
               gFixed.drawLine(d.width - mW - 10, 3 * unitH + 10, d.width - mW - 13, 3 * unitH + 13);
               
               gFixed.drawLine(mW + pW - 3, Ih - 13, mW + pW, Ih - 10);
               gFixed.drawLine(mW + pW + 3, Ih - 13, mW + pW, Ih - 10);
               
               gFixed.drawLine(mW + pW + tw - 3, Ih - 13, mW + pW + tw, Ih - 10);
               gFixed.drawLine(mW + pW + tw + 3, Ih - 13, mW + pW + tw, Ih - 10);
               
               gFixed.drawString("xn", d.width - mW - 15, 3 * unitH + 3);
               gFixed.drawString("0", mW + pW + tw, 3 * unitH + 3);
               gFixed.drawString("xp", mW, 3 * unitH + 3);
               gFixed.drawString("0", mW + pW, 3 * unitH + 3);

               gFixed.drawString("Corriente", mW + pW - 25, Ih-2);
               gFixed.drawString("Corriente", mW + pW + tw - 25, Ih - 2);
               

               // draw current curves on the p and n sides
               for(int i=0; i<=49; i++) {
                   gFixed.setColor(Color.red);
                   gFixed.drawLine(xp[i], Ipxp[i], xp[i+1], Ipxp[i+1]);
                   gFixed.setColor(Color.blue);
                   gFixed.drawLine(xn[i], Inxn[i], xn[i+1], Inxn[i+1]);
               }
               //Draw currents names
               gFixed.setColor(Color.red);
               gFixed.drawString("Ip(xp)", xp[49] + 40, Ipxp[49] + 10);
               gFixed.setColor(Color.blue);
               gFixed.drawString("In(xn)", xn[49] - 60, Inxn [49] + 10);
                              
               if(showParameters) {
                   gFixed.setColor(Color.black);
                   gFixed.drawString("Unidad de Corriente: A ", mW - 10, Ih+12);
                   // The label heights Ih - 30, Ih - 15 and Ih match where paintCurrent prints the
                   // numbers for this case.
                   gFixed.drawString("I=", mW - 30, 3*unitH + 20 + (int)(2.5 * pnH) - 50);
                   gFixed.drawString("In(0)=", mW - 30, Ih - 15);
                   gFixed.drawString("Ip(0)=", mW - 30, 3*unitH + (int)(2.5 * pnH) +60 -75 + 15);
               }
            }            
        }           
    }
}
