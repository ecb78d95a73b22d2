/*
 * Flashes a polygon by filling it in XOR mode on its own thread, which each constructor starts at
 * once. Each fill inverts the last, so an even count of 100 ms steps leaves the area unchanged;
 * then the Graphics is disposed or returned to paint mode.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

public class ArrowBlinker extends Thread {

    private Graphics g;
    private Polygon arrow;
    private int times;
    private boolean disposeGraphics;
    
    public ArrowBlinker(Graphics g, Polygon arrow, int times,
        boolean disposeGraphics) {
        this.g = g;
        this.arrow = arrow;
        // Rounds odd counts down so the final fill erases the arrow, e.g. 7 becomes 6.
        this.times = times-(times % 2); // make times an even number
        this.disposeGraphics = disposeGraphics;
        start();
    }

    public ArrowBlinker(Graphics g, Polygon arrow, int times) {
        this(g, arrow, times, true);
    }
    
    public ArrowBlinker(Graphics g, Polygon arrow) {
        this(g, arrow, 16);
    }

    public void run() {
        // draw the arrow in XOR mode so it toggles between 1 and 0
        g.setXORMode(Color.white);
        for (int i = 0; i < times; i++) {
            g.fillPolygon(arrow);
            try {
                sleep(100);
            } catch (InterruptedException ie) {
                // An interrupt ends blinking early, possibly with the arrow still drawn.
                break;
            }
        }
        if (disposeGraphics) {
            g.dispose();
        } else {
            g.setPaintMode();
        }
    }
}
