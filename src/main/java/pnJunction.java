/*
 * Assembles the program with MainPanel in the centre, ControlPanel on top and PropertyPanel below.
 * It runs either as an applet or as a standalone frame from main(), which calls init() and start()
 * itself in the order an applet host would.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Event;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class pnJunction extends Applet {

        MainPanel mainpanel;
        ControlPanel control;
        PropertyPanel property;

        public void init() {
                setLayout(new BorderLayout());  
            mainpanel = new MainPanel();
            mainpanel.setBackground(Color.lightGray);
            mainpanel.setSize(590, 500);
            add("Center", mainpanel);

            property = new PropertyPanel(mainpanel);
            control =    new ControlPanel(mainpanel, property, this);
            add("North", control);
            
            add("South", property);
        }

        /**
         * WINDOW_DESTROY, which the window listener in main() sends, ends the whole JVM.
         */
        public boolean handleEvent(Event evt) {
		switch (evt.id) {
		case Event.WINDOW_DESTROY:
			System.exit(0);
			return true;
		default:
			return false;
		}
	}
        public void start() {
            // Starting here matches ControlPanel's initial labels, Parar and Pausa.
            mainpanel.init();    
            mainpanel.start();
        }
        public void stop() {
	    mainpanel.stop();
        }
	public static void main(String args[]) {
		Frame f = new Frame("pn-junction");
		pnJunction Junction = new pnJunction();
		Junction.inAnApplet=false;
		f.add("Center", Junction);
		// The frame gets the window's close, so it hands it on to the applet's handler.
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				Junction.handleEvent(new Event(f, Event.WINDOW_DESTROY, null));
			}
		});
		f.setSize(600, 600);
		Junction.init();
		Junction.start();
		f.show();
	}
        boolean inAnApplet = true;
}
