/*
 * Builds an applet with a centre animation panel, a north row holding two buttons that open
 * parameter frames, and a south row of control buttons. Each button is its own nested
 * ActionListener holding the applet, so a click reaches into the applet's cPanel or sGraph fields.
 * The four curve buttons toggle which waveform is drawn, and the pause, step and speed buttons
 * drive the panel's animation. sGraph is taken from cPanel in start(), so the curve buttons rely
 * on start() having run after init().
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class BJTSwitchRTLApplet extends Applet
{
    /**
     * Same object as cPanel.graph, copied in start(); it is null until start() runs.
     */
    BJTSwitchingGraph sGraph;
    BjtRtlCenterPanel cPanel;
    Panel sPanel, nPanel;

    /**
     * Kept as fields so PauseButton can enable, disable and relabel its siblings.
     */
    Button Vi, iB, Qb, iC, faster, slower, pause, step;

    PopFrameWithButton ckt, tr;

    /**
     * Toggles curve 0 (Vi). pressed starts false while every curve starts visible, so the first
     * click calls showNo(0,false) and hides the curve, and the second click shows it again.
     */
    static class ViButton extends Button implements ActionListener
    {
    	public void actionPerformed(ActionEvent evt)
    	{
            applet.sGraph.showNo(0,pressed);
            pressed = !pressed;
            // showNo only draws into the graph's own image, so the panel is repainted afterwards.
            applet.cPanel.repaint();
    	}
    	
        private final BJTSwitchRTLApplet  applet;
        boolean pressed;
        
        public ViButton(BJTSwitchRTLApplet applet)
    	{
            super("Vi");
            this.applet = applet;
            pressed = false;
            this.addActionListener(this);
    	}
    }
    
    /**
     * Same toggle pattern as ViButton, for curve 1 (iB).
     */
    static class iBButton extends Button implements ActionListener
    {
    	public void actionPerformed(ActionEvent evt)
    	{
            applet.sGraph.showNo(1,pressed);
            pressed = !pressed;
            applet.cPanel.repaint();
    	}
    	
        private final BJTSwitchRTLApplet  applet;
        boolean pressed;
        
        public iBButton(BJTSwitchRTLApplet applet)
    	{
            super("iB");
            this.applet = applet;
            pressed = false;
            this.addActionListener(this);
    	}
    }
    
    /**
     * Same toggle pattern for curve 2 (Qb); hiding it also hides the Qeos line, because drawQeos
     * checks showNo[2].
     */
    static class QbButton extends Button implements ActionListener
    {
    	public void actionPerformed(ActionEvent evt)
    	{
            applet.sGraph.showNo(2,pressed);
            pressed = !pressed;
            applet.cPanel.repaint();
    	}
    	
        private final BJTSwitchRTLApplet  applet;
        boolean pressed;
        
        public QbButton(BJTSwitchRTLApplet applet)
    	{
            super("Qb");
            this.applet = applet;
            pressed = false;
            this.addActionListener(this);
    	}
    }
    
    /**
     * Same toggle pattern for curve 3 (iC).
     */
    static class iCButton extends Button implements ActionListener
    {
    	public void actionPerformed(ActionEvent evt)
    	{
            applet.sGraph.showNo(3,pressed);
            pressed = !pressed;
            applet.cPanel.repaint();
    	}
    	
        private final BJTSwitchRTLApplet  applet;
        boolean pressed;
        
        public iCButton(BJTSwitchRTLApplet applet)
    	{
            super("iC");
            this.applet = applet;
            pressed = false;
            this.addActionListener(this);
    	}
    }
    
    static class FasterButton extends Button implements ActionListener
    {
    	public void actionPerformed(ActionEvent evt)
    	{
        	applet.cPanel.faster();
    	}
    	
        private final BJTSwitchRTLApplet  applet;
        
        public FasterButton(BJTSwitchRTLApplet applet)
    	{
            super("+R\u00e1pido");
            this.applet = applet;
            this.addActionListener(this);
    	}
    }
    
    static class SlowerButton extends Button implements ActionListener
    {
    	public void actionPerformed(ActionEvent evt)
    	{
        	applet.cPanel.slower();
    	}
    	
        private final BJTSwitchRTLApplet  applet;
        
        public SlowerButton(BJTSwitchRTLApplet applet)
    	{
            super("+Lento");
            this.applet = applet;
            this.addActionListener(this);
    	}
    }
    
    static class PauseButton extends Button implements ActionListener
    {
    	public void actionPerformed(ActionEvent evt)
    	{
        	applet.cPanel.pauseResume();
        	// The state is read back from the panel after toggling instead of being tracked here.
        	// While paused, the speed buttons are off and single steps are on, and the reverse
        	// holds while running.
        	boolean  suspended = applet.cPanel.isSuspended();
        	
        	if (suspended)
        	{
        		applet.faster.setEnabled(false);
        		applet.slower.setEnabled(false);
        		applet.pause.setLabel("Seguir");
        		applet.step.setEnabled(true);
        	}
        	else
        	{
        		applet.faster.setEnabled(true);
        		applet.slower.setEnabled(true);
        		applet.pause.setLabel("Pausa");
        		applet.step.setEnabled(false);
        	}    	
    	}
    	
        private final BJTSwitchRTLApplet  applet;
        
        public PauseButton(BJTSwitchRTLApplet applet)
    	{
            super("Pausa");
            this.applet = applet;
            this.setBackground(Color.yellow);
            this.addActionListener(this);
    	}
    }
    
    /**
     * Enabled only while the panel is suspended, as set by PauseButton.
     */
    static class StepButton extends Button implements ActionListener
    {
    	public void actionPerformed(ActionEvent evt)
    	{
        	applet.cPanel.stepForward();
    	}
    	
        private final BJTSwitchRTLApplet  applet;
        
        public StepButton(BJTSwitchRTLApplet applet)
    	{
            super("Incremento");
            this.applet = applet;
            this.addActionListener(this);
    	}
    }
    
    public void init()
    {
        setLayout(new BorderLayout());

        cPanel = new BjtRtlCenterPanel();
        add("Center", cPanel);

        nPanel = new Panel();
        add("North", nPanel);

        sPanel = new Panel();
        add("South", sPanel);

        // Both frames are created with the applet as owner, and their opening buttons go in the
        // north panel.
        ckt = new CktParamFrame(this, "Par\u00e1metros del Circuito", "Param circuito");
        nPanel.add(ckt.getPopFrameButton());

        tr = new TrParamFrame(this, "Par\u00e1metros del Transistor", "Param BJT");
        nPanel.add(tr.getPopFrameButton());
        
        setBackground(Color.lightGray);

        sPanel.add(Vi = new ViButton(this));
        sPanel.add(iB = new iBButton(this));
        sPanel.add(Qb = new QbButton(this));
        sPanel.add(iC = new iCButton(this));

        sPanel.add(faster = new FasterButton(this));
        sPanel.add(slower = new SlowerButton(this));
        sPanel.add(pause = new PauseButton(this));
        sPanel.add(step = new StepButton(this));
        
        // Stepping is enabled only while paused, and the pause button starts in its running state
        // labelled Pausa.
        step.setEnabled(false);
    }

    public void start()
    {
        cPanel.start();
        // Read after cPanel.start(), so it picks up the graph the panel holds once started.
        sGraph = cPanel.graph;
    }

    public void stop()
    {
    	cPanel.stop();
    }

    public void destroy()
    {
        super.destroy();
        // Disposes both parameter frames along with the applet.
        ckt.dispose();
        tr.dispose();
    }
}
