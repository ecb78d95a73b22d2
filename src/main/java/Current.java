/*
 * Animates particles over the junction on its own thread. ptl keeps one prototype per carrier row
 * and current column, and vct the live particles of each slot. Every 50 ms run has the panel,
 * which must implement ImageDrawable, draw into an off-screen image, moves and draws the slots
 * whose Control boxes are both ticked, and copies the image to the screen through one clip
 * rectangle.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

class Current implements Runnable {
	private Particle [][] ptl = new Particle[2][3];
	private Vector [][] vct = new Vector[2][3];
	private Color [] clr = new Color[2];
	private Panel panel;
	private Image img;
	private static boolean stopped = true;
	Thread runner;
	public Current(Panel p) {
		setPtl();
		panel = p;
		clr[0] = Color.blue;
		clr[1] = Color.red;
	}

	private void setPtl() {
		ptl[0][0] = new MinElec();
		ptl[0][1] = new InjElec();
		ptl[0][2] = new RecElec();
		ptl[1][0] = new MinHole();
		ptl[1][1] = new InjHole();
		ptl[1][2] = new RecHole();
	}

	public void run() {
		for (int k = 0; k < 2; k++)
			for (int j = 0; j < 3; j++)
				vct[k][j] = new Vector(ptl[k][j].getVctSize());
		// The clip is computed once per thread, from the screen values and boxes at that moment,
		// so later changes reach it only after stop and start.
		Rectangle allRect = makeRect();
                Dimension d = panel.size();
                img = panel.createImage(d.width, d.height);
                Graphics g = img.getGraphics();
                g.clipRect(allRect.x, allRect.y, allRect.width, allRect.height);
                Graphics gr = panel.getGraphics();
                gr.clipRect(allRect.x, allRect.y, allRect.width, allRect.height);
		while (true) {
                  // With no current box ticked nothing is drawn and the last frame stays on
                  // screen.
                  if (Control.current[0].getState() || Control.current[1].getState() || Control.current[2].getState()) {
                     ((ImageDrawable)panel).draw(g);
                     for (int k = 0; k < 2; k++) {
                        g.setColor(clr[k]);
	            	for (int j = 0; j < 3; j++)
                           if (Control.current[j].getState() && Control.carrier[k].getState())
                              moveDraw(k, j, g);
                     }
                     gr.drawImage(img, 0, 0, panel);
                  }
                  try {
                    Thread.sleep(50);
                  } catch (InterruptedException e) {
                    g.dispose();
                    gr.dispose();
                    img = null;
                    return;
                  }
		}
	}

	private void moveDraw(int i, int j, Graphics g) {
          // When canLaunch is false the slot's existing particles are neither moved nor drawn.
          if (ptl[i][j].canLaunch()) {
            add(ptl[i][j], vct[i][j]);
            Enumeration e = ((Vector) vct[i][j].clone()).elements();
            for (; e.hasMoreElements();) {
              Particle p = (Particle)(e.nextElement());
              p.move();
              // Particles that left the region are dropped; the enumeration runs over a copy, so
              // the next one is not skipped.
              if (p.isOut()) {
		vct[i][j].removeElement(p);
		continue;
              }
              p.draw(g);
            }
          }
        }

	private void add(Particle p, Vector vct) {
		Class c = p.getClass();
		// Adds getNoOfPtls new instances of the prototype's class by reflection, which needs an
		// accessible no-argument constructor; the first failure prints a message and ends the
		// batch.
		int num = p.getNoOfPtls();
		int k = 0;
		while (k < num) {
			try {
                          p = (Particle) c.newInstance();
                          vct.addElement(p);
                          k++;
			}
			catch (Exception e) {
                          System.out.println("Exception in (Particle)c.newInstance()");
                          break;
			}
		}
	}

	private Rectangle makeRect() {
          Rectangle r = null;
          int x = Plot.xJ - ScreenValue.xp;
          // The top is the higher of the two strip tops over Ecp and Ecn, the bottom the lower of
          // the two strip bottoms under Evp and Evn, across the depletion width with a floor of 2.
          int y = ScreenValue.Ecp - ScreenValue.np;
          int t = ScreenValue.Ecn - ScreenValue.Nd;
          y = Math.min(y, t);
          int h = ScreenValue.Evp + ScreenValue.Na;
          t = ScreenValue.Evn + ScreenValue.pn;
          h = Math.max(h, t) - y;
          int w  = ScreenValue.depleWidth;
          w = Math.max(2, w);
          r = new Rectangle(x, y, w, h);
          for (int i = 0; i < 2; i++)
              if (ptl[i][2].canLaunch() && Control.current[2].getState())
               r = r.union(ptl[i][2].getRect());
          return r;
        }

	public void start() {
		stopped = false;
		// A start while a thread already runs only clears the flag.
		if (runner == null) {
	            runner = new Thread(this);
	            runner.setPriority(3);
	            runner.start();
		}
	}

	public void stop() {
		stopped = true;
		if (runner != null) {
	            // The interrupt ends run at its next sleep, through the catch cleanup. Thread.stop
	            // could kill it inside a drawing call that holds the toolkit's lock, and freeze the
	            // whole window.
	            runner.interrupt();
	            runner = null;
		}
	}

	public boolean isStopped() {
		return stopped;
	}
}
