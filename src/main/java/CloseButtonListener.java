/*
 * Hides the wrapped PopFrameWithButton whenever the component this listener is registered on fires
 * an action.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener implements ActionListener {
	private final PopFrameWithButton outer;

	CloseButtonListener(PopFrameWithButton wrapper) {
		outer = wrapper;
	}

	public void actionPerformed(ActionEvent ev) {
		outer.setVisible(false);
	}
}
