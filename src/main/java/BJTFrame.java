/*
 * Draws a fixed circuit diagram of resistors, two capacitors and a diamond source below an E-B-C
 * bar, with one capacitor highlighted in magenta. BJTFrame builds the inner canvas, sizes itself
 * to 210 by 250 and passes setC_PI on to it. The canvas stores the flag and repaints, so paint
 * redraws with the chosen highlight.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

class BJTFrame extends PopFrameWithButton {

    private BJTCanvas bjtC;

    class BJTCanvas extends Canvas {

        /**
         * False, the default, highlights the capacitor labelled Cµ; true highlights the one
         * labelled CPI.
         */
        private boolean c_PI = false;
        public void paint(Graphics g) {
            g.setColor(Color.red);
            g.fillRect(50, 10, 35, 30); // Emitter
            g.setColor(Color.blue);
            g.fillRect(85, 10, 30, 30); // Base
            g.setColor(Color.red);
            g.fillRect(115, 10, 35, 30);   // Collector
            g.setColor(Color.white);
            g.setFont(new Font("Dialog", Font.BOLD, 12));
            g.drawString("E", 65, 30);
            g.drawString("B", 98, 30);
            g.drawString("C", 130, 30);
            g.setColor(Color.black);
            g.drawLine(10 ,70, 96, 70);
            // This colour also fills the strip at x 113 to 118, over the Base-Collector edge at
            // 115, so that strip and the Cµ symbol share the highlight.
            if ( ! c_PI )
                g.setColor(Color.magenta);
            else
                g.setColor(Color.black);
            g.fillRect(113, 10, 5, 30); 
            g.drawString("C\u00B5", 95, 60); 
            g.drawLine(97, 63, 97, 77);
            g.drawLine(105, 63, 105, 77);
            g.setColor(Color.black);
            g.drawLine(106, 70, 190, 70);
            g.drawLine(70, 70, 70, 95);
            // This test is the opposite of the one above, so only one capacitor and its strip are
            // magenta at a time; this strip spans the Emitter-Base edge at 85.
            if ( c_PI )
                g.setColor(Color.magenta);
            else
                g.setColor(Color.black);
            g.fillRect(83, 10, 5, 30); 
            g.drawString("CPI", 82, 104); 
            g.drawLine(63, 96, 77, 96);
            g.drawLine(63, 104, 77, 104);
            g.setColor(Color.black);
            g.drawLine(70, 105, 70, 130);
            g.drawLine(10, 130, 190, 130);
            g.drawLine(35,70, 35, 90);
            g.fillRect(32, 91, 7, 18); // rpi
            g.drawLine(35,109, 35, 129);
            g.drawLine(130,70, 130, 90);
            g.drawLine(130, 90, 120, 100);
            g.drawLine(120, 100, 130, 110);
            g.drawLine(130, 90, 140, 100);
            g.drawLine(140, 100, 130, 110);
            g.drawLine(130, 110, 130, 130);
            // A short downward arrow inside the diamond.
            g.drawLine(130, 95, 130, 105);
            g.drawLine(130, 105, 127, 101);
            g.drawLine(130, 105, 133, 101);
            g.drawLine(165,70, 165, 90);
            g.fillRect(162, 91, 7, 18); // ro 
            g.drawLine(165,109, 165, 129);
            g.setFont(new Font("Dialog", Font.PLAIN, 10));
            g.drawString("rPI", 16, 103);
            g.drawString("gmVPI", 132, 117);
            g.drawString("ro", 171, 103);
            g.drawString("VPI", 43, 103);
            g.drawString("+", 49, 91); 
            g.setFont(new Font("Dialog", Font.PLAIN, 14));
            g.drawString("-", 49, 112);
        }

        public void setC_PI(boolean b) {
            c_PI = b;
            // repaint schedules paint, which reads the new flag.
            repaint();
        }
        BJTCanvas() { 
            setBackground(Color.white);
        } 
    }   // end of class BJTCanvas


    public BJTFrame(String s, boolean b, String ss) {
        super(s, b, ss);
        // The canvas must exist before setC_PI is called, because that method dereferences bjtC.
        bjtC = new BJTCanvas ();
        setSize(210,250);
        add("Center", bjtC);
    }

    /** Highlight C_PI when true, otherwise C\u00B5 */
    public void setC_PI(boolean b) {
        bjtC.setC_PI(b);
    }

}
