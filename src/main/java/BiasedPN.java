/*
 * Applet entry point: stacks the control bar, the drawing panel and the property bar, and forwards
 * start and stop to the panel.
 */
import java.applet.Applet;
import java.awt.BorderLayout;

public class BiasedPN extends Applet {
	private static BiasedPNPanel panel;
	private Control control;
	private Property property;
	public  void init() {
		setLayout(new BorderLayout());
		panel = new BiasedPNPanel();
		control = new Control(panel);
		property = new Property(panel);
		add("North", control);
		add("Center", panel);
		add("South", property);
	}

	public void start() {
		panel.start();
	}

	public void stop() {
		panel.stop();
		// Makes CarrierDensity rebuild its gradient images at the next draw.
		CarrierDensity.firstTime = true;
	}

}
