import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

/**
	ArrowBlinker blinks itself during a fixed number of
	times and then disposes (optionally) the
	graphics that creates it.
*/
class ArrowBlinker extends Thread {

	private Graphics g;
	private Polygon arrow;
	private int times;
	private boolean disposeGraphics;

	public ArrowBlinker(Graphics g, Polygon p,
			int times, boolean disposeGraphics) {
		this.g = g;
		arrow = p;
		// Rounds times down to an even count so each XOR fill is undone by the next, leaving the
		// arrow as it was; 17 becomes 16.
		this.times = times - times % 2; // even
		this.disposeGraphics = disposeGraphics;
		// The thread starts from the constructor, so the caller must not draw with g until
		// blinking ends.
		this.start();
	}

	public ArrowBlinker(Graphics g, Polygon p, int times) {
		this(g, p, times, true);
	}

	public ArrowBlinker(Graphics g, Polygon p) {
		this(g, p, 16, true);
	}

	/**
		Here's the blinker. v. slow down by changing
		sleeping time.
	*/
	public void run() {
		// XOR mode makes a second fill of the same polygon erase the first.
		g.setXORMode( Color.white );
		for (int i=0; i < times; i++) {
			g.fillPolygon(arrow);
			try {
				sleep(100);	
			}
			catch (InterruptedException e) {
				// An interrupt stops blinking early; with an odd fill count the arrow may stay
				// drawn.
				break;
			}
		}
		// Disposes g only when this blinker owns it; otherwise paint mode is restored for the
		// caller.
		if (disposeGraphics) {
			g.dispose();
		}
		else {
			g.setPaintMode();
		}
	}
}
