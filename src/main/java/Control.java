/*
 * Checkbox bar with three current boxes and two carrier boxes, all ticked at start; the arrays are
 * static, so the animation reads their states directly.
 */
import java.awt.Checkbox;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Panel;

class Control extends Panel {
	private Panel panel;
	protected static Checkbox [] current = new Checkbox[3];
	protected static Checkbox [] carrier = new Checkbox[2];

	public Control(Panel p) {
		panel = p;
		setLayout(new FlowLayout());
		current[0] = new Checkbox("arrastre");
		current[1] = new Checkbox("difusi\u00f3n");
		current[2] = new Checkbox("recombinaci\u00f3n");
		carrier[0] = new Checkbox("electrones");
		carrier[1] = new Checkbox("huecos");
		current[0].setState(true);
		current[1].setState(true);
		current[2].setState(true);
		carrier[0].setState(true);
		carrier[1].setState(true);
		for (int k = 0; k < current.length; k++)
			add(current[k]);
		add(carrier[0]);
		add(carrier[1]);
	}

	/**
	 * Any box change just repaints the panel and reports the event handled.
	 */
	public boolean action(Event e, Object obj) {
          	panel.repaint();
		return true;
	}

}
