/*
 * Forwards any action event it receives to processInput on the wrapped PopFrameWithButton.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProcessInputListener implements ActionListener {
	private final PopFrameWithButton outer;

	ProcessInputListener(PopFrameWithButton wrapper) {
		outer = wrapper;
	}

	public void actionPerformed(ActionEvent ev) {
		outer.processInput();
	}
}
