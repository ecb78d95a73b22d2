/*
 * Animates a switching transient on an AWT Canvas. Once the peer exists, init lays out a 550 by
 * 550 area and creates off-screen images. updateFixedImgs draws the fixed backgrounds; paint
 * rebuilds each animated layer by copying its fixed image and drawing the current state over it,
 * then composites everything into imgBuffer. A runner thread calls graph.nextStep and repaint
 * every sleepTime ms, and the base-charge view reads the static Formula fields. Releasing the
 * mouse inside inputArea flips Formula and marks the switch wire for redrawing on the next paint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class BjtRtlCenterPanel extends Canvas implements Runnable {

  // dimensioni comuni ai componenti (NON sono quelle del panel)
  private int xBase, yBase, wPlanar, hPlanar;
  private int yBJT, wBJT, hBJT;
  private int yWave, wWave, hWave;
  private int wBase, hBase;
  private int hCircuit;

  private Image imgBuffer;
  private Image imgFixed, imgBJT, imgWave, imgBase,
                imgCircuit, imgWaveFixed, imgBaseFixed,
                imgCircuitFixed, imgDelayTime;
  private int w, h; // dimensioni del panel ma anche della Image imgBuffer
  private Graphics gBuffer, gFixed, gWave, gBase, gCircuit;
  private RTLCircuit circuit;
  private BJT bjt;
  private BaseCharge charge;
  public BJTSwitchingGraph graph;
  private Thread runner;
  /**
   * Set by the mouse listener or setSwitchedOnly, and cleared by paint once it has redrawn the
   * switch wire.
   */
  private boolean switched;
  Rectangle inputArea;

  private int xBaseMiddle, yBaseMode;
  private double deplMAG;
  private boolean initialized;
  private int sleepTime;
  /**
   * Written by pauseResume on the event thread and read by the runner loop, hence volatile.
   */
  private volatile boolean suspended = false;

  static class SwitchListener extends MouseAdapter {
    private final BjtRtlCenterPanel panel;
    public void mouseReleased(MouseEvent e) {
      if (panel.inputArea.contains(e.getPoint())) {
	    panel.setSwitched(true);
        panel.repaint();
	  }
    }
    SwitchListener(BjtRtlCenterPanel panel) {
      this.panel = panel;
    }
  }

  public  BjtRtlCenterPanel() {
    super();
    initialized = false;
    addMouseListener(new SwitchListener(this));
    inputArea = null;
    sleepTime = 100;
    switched = false;
  }

  /**
   * createImage returns images only once the peer exists, so init runs after super.addNotify;
   * initialized then lets start create the runner.
   */
  public void addNotify() {
    super.addNotify();
    init(); // uso questo per la init del panel
    initialized = true;
  }

  /**
   * An interrupt during the sleep ends the loop; stop relies on this to end the animation.
   */
  public void run() {
    repaint();
    while (true) {
      if (!suspended) {
        graph.nextStep();
        repaint();
      }
      try {
        Thread.sleep(sleepTime);
      } catch (InterruptedException e) {
        return;
      }
    }
  }

  public void start() {
    // Does nothing until addNotify has run init.
    if (initialized) {
      runner = new Thread(this);
      runner.start();
    }
  }

  public void stop() {
    // No thread runs if start() came before the panel was initialized.
    if (runner != null) runner.interrupt();
  }

  public void update(Graphics g) {
    // il buffer lo uso solo per evitare flickering
    paint(g);
  }

  /**
   * Order matters: the switch redraw must update imgCircuit before it is copied, and each layer is
   * drawn over imgFixed. The elapsed time goes on last so it stays on top, and the finished buffer
   * reaches the screen in one call.
   */
  public void paint(Graphics g) {
    if (switched) {
      gCircuit.drawImage(imgCircuitFixed, 0, 0, null);
      gCircuit.setColor(Color.black);
      circuit.drawSwitchWire(gCircuit);
      switched = false;
    }
    updateAnimation();
    gBuffer.drawImage(imgFixed, 0, 0, null);
    gBuffer.drawImage(imgBase, xBase, yBase, null);
    gBuffer.drawImage(imgWave, 0, yWave, null);
    gBuffer.drawImage(imgCircuit, 0, 0, null);
    circuit.drawElapsedTime(gBuffer);
    g.drawImage(imgBuffer, 0, 0, null);
  }

  /**
   * In states 2 and 1 the two ends average to Qb. With Qb=3 and Qeos=1, state 2 gives ends 4 and 2
   * and state 1 gives 6 and 0; any other state draws zero charge.
   */
  private void updateAnimation() {
    gWave.drawImage(imgWaveFixed, 0, 0, null);
    graph.drawWaveforms(gWave);
    // stampo la carica in base
    gBase.drawImage(imgBaseFixed, 0, 0, null);
    if (Formula.state == 2) {
      charge.setConc1(Formula.Qb - Formula.Qeos);
      charge.setConc0(Formula.Qb + Formula.Qeos);
      charge.drawMode(gBase, "Saturación", xBaseMiddle, yBaseMode);
    } else if (Formula.state == 1) {
      charge.setConc1(0.0);
      charge.setConc0(2.0*Formula.Qb);
      charge.drawMode(gBase, "Activa Directa", xBaseMiddle, yBaseMode);
    } else {
      charge.setConc1(0.0);
      charge.setConc0(0.0);
      charge.drawMode(gBase, "Corte", xBaseMiddle, yBaseMode);
    }
    charge.draw(gBase);
  }

  /**
   * Copies imgBJT and imgDelayTime, so updateFixedImgs must have filled them first.
   */
  void drawFixedBkgd() {
    gFixed.setColor(Color.white);
    gFixed.fillRect(0, 0, w, h);
    gFixed.drawImage(imgBJT, xBase, yBJT, null);
    gFixed.drawImage(imgDelayTime, xBase, 0, null);
  }

  public void setParamChanged(boolean changed) {
    if (changed) {
      updateFixedImgs();
      drawFixedBkgd();
    }
  }

  /**
   * Also flips Formula, while setSwitchedOnly only schedules the wire redraw.
   */
  public void setSwitched(boolean changed) {
    if (changed) {
      switched = true;
      Formula.flip();
    }
  }

  void setSwitchedOnly() {
    switched = true;
  }

  public void faster() {
    // Integer halving with a floor of 10 gives 100, 50, 25, 12, then 10; slower doubles up to
    // 2000, so 1600 becomes 2000.
    sleepTime /= 2;
    if (sleepTime < 10) sleepTime = 10;
  }

  public void slower() {
    sleepTime *= 2;
    if (sleepTime > 2000) sleepTime = 2000;
  }

  public void pauseResume() {
    // Does nothing before start has created the runner.
    if (runner == null) return;
    // The thread only skips its steps: suspended, it could hold a lock that AWT waits for.
    suspended = (! suspended);
  }

  public boolean isSuspended() {return suspended;}

  public void stepForward() {
    graph.nextStep();
    repaint();
  }

  /**
   * Rebuilds every fixed image from the current Formula values: the circuit and graph recompute
   * before they draw. setConv passes the axis height and Formula.Qmax before drawAxes, and before
   * the next updateAnimation converts charges with that factor.
   */
  void updateFixedImgs() {
    circuit.setValues();
    circuit.drawFixed();
    graph.initGraphs();
    graph.drawFixedBkgd();
    Graphics g = imgBJT.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, wBJT, hBJT);
    bjt.setVertical(false);
    bjt.drawBody(g);
    g.setColor(Color.white);
    bjt.writeEBCinside(g);
    g.dispose();
    FontMetrics fm = g.getFontMetrics();
    int unit = fm.getHeight();
    g = imgDelayTime.getGraphics();
    // Text starts at baseline 1.5*unit and advances one unit before each line and half a unit
    // after each pair; with unit=12 the first pair sits at 30 and 42 and the next at 60 and 72,
    // under the title at baseline 12.
    int leftm = 2;
    int print = unit + unit/2;
    int sindent = leftm + 2;
    int p = leftm;
    int[] drawPos = new int[5];
    g.setColor(Color.white);
    g.fillRect(0, 0, wPlanar, hPlanar);
    g.setColor(Color.black);
    Format f = new Format();
    String scr[] = new String[5];
    String scr1[] = new String[5];
    scr[0] = " td1= "+f.formE(Formula.td1)+"s";
    scr1[0] = "tiempo carga de la unión de Emisor";
    drawPos[0] = leftm+fm.stringWidth("td1");
    scr[1] = " td2= "+f.formE(Formula.td2)+"s";
    scr1[1] = "retardo del primer portador al Colector";
    drawPos[1] = drawPos[0];
    scr[2] = " tr= "+f.formE(Formula.tr)+"s";
    scr1[2] = "tiempo de subida";
    drawPos[2] = leftm+fm.stringWidth("tr");
    scr[3] = " ts= "+f.formE(Formula.ts1)+"s";
    scr1[3] = "tiempo de almacenamiento";
    drawPos[3] = drawPos[2];
    scr[4] = " tf= "+f.formE(Formula.tf)+"s";
    scr1[4] = "tiempo de bajada";
    drawPos[4] = drawPos[3];
    for (int i = 0; i < scr.length; i++) {
      g.drawString(scr[i], p, print += unit);
      g.drawString(scr1[i], sindent, print += unit);
      print += unit/2;
    }
    g.setFont(new Font("Times Roman", Font.BOLD | Font.ITALIC, 13));
    fm = g.getFontMetrics();
    int x = fm.stringWidth("Tiempos de Retardo");
    g.drawString("Tiempos de Retardo", (wPlanar-x)/2, unit);
    g.setColor(Color.lightGray);
    g.drawRect(0, 0, wPlanar-1, hPlanar-1);
    g.dispose();
    charge.setConv(charge.getHeight(), Formula.Qmax);
    g = imgBaseFixed.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, wBase, hBase);
    charge.drawAxes(g);
    String[] title = {"Portadores Minoritarios",
                      "Perfil en la Base  (cm^-3)" };
    charge.drawTitle(g, title, new Rectangle(0, 0, wBase, hBase));
    g.dispose();
  }

  private void init() {
    w = 550; h = 550;
    // With w=h=550 this gives xBase=330, yBase=275, yBJT=458 and yWave=183. The right column holds
    // the delay text (0..275), the base-charge view (275..458) and the transistor (458..549); the
    // left column holds the circuit above the waveforms.
    xBase = (int)(0.60*w); // mettere int per w dispari
    yBase = h/2;
    yBJT = 5*h/6;
    yWave = h/3;
    imgBuffer = createImage(w, h);
    imgFixed = createImage(w, h);
    gBuffer = imgBuffer.getGraphics();
    gFixed = imgFixed.getGraphics();
    wBase = w - xBase;
    hBJT = h/6;
    hBase = h/3;
    wBJT = w - xBase;
    wWave = xBase;
    hWave = 2*h/3;
    wPlanar = w - xBase;
    hPlanar = yBase;
    hCircuit = h/3;
    // init vari parametri di cui non ho "setter"
    xBaseMiddle = wBase/2;
    yBaseMode = hBase - gFixed.getFontMetrics().getHeight()/18;
    // inizializzo componenti
    imgCircuit = createImage(wWave, hCircuit);
    gCircuit = imgCircuit.getGraphics();
    imgCircuitFixed = createImage(wWave, hCircuit);
    imgBJT = createImage(wBJT, hBJT);
    imgBase = createImage(wBase, hBase);
    gBase = imgBase.getGraphics();
    imgBaseFixed = createImage(wBase, hBase);
    imgWave = createImage(wWave, hWave);
    gWave = imgWave.getGraphics();
    gWave.setColor(Color.white);
    imgWaveFixed = createImage(wWave, hWave);
    imgDelayTime = createImage(wPlanar, hPlanar);
    graph = new BJTSwitchingGraph(imgWaveFixed);
    circuit = new RTLCircuit(imgCircuitFixed);
    int marginX = (int)(wBJT/7.0);
    int marginY = hBJT/5;
    bjt = new BJT(marginX, marginY-8, hBJT-2*marginY, wBJT-2*marginX);
    marginX = (int)(wBase/5.0);
    marginY = hBase/20;
    int eJ = bjt.getEJunction();
    int cJ = bjt.getCJunction();
    // With wBase=220 and hBase=183, marginX is 44 and marginY is 9, so the axes start at (87,173)
    // and are 75 pixels long, with a gap of eJ minus cJ.
    charge = new BaseCharge(2*marginX-1, 20*marginY-7,
                                 eJ - cJ, hBase-12*marginY);
    charge.setVertical(true);
    // Fills the fixed images before drawFixedBkgd and the circuit copy below read them; inputArea
    // is taken last, after the circuit has drawn.
    updateFixedImgs();
    resize(w, h);
    drawFixedBkgd();
    gCircuit.drawImage(imgCircuitFixed, 0, 0, null);
    circuit.drawSwitchWire(gCircuit);
    circuit.drawInstruction(gCircuit);
    inputArea = circuit.getInputArea();
  }
}
