import java.awt.Event;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Text Field accepts only numeric value */

public class NumericTextField extends TextField {
	private int maxLength;
	
	public NumericTextField(String s, int cols, int maxLength) {
		super(s, cols);
		this.maxLength = maxLength;
		// The field inserts a character on key-typed, which handleEvent never sees: run each
		// typed character through it, and drop the ones it refuses.
		addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent k) {
				Event e = new Event(NumericTextField.this, k.getWhen(), Event.KEY_PRESS, 0, 0,
						k.getKeyChar(), k.getModifiers());
				if (handleEvent(e)) k.consume();
			}
		});
	}

	public NumericTextField(int cols, int maxLength) {
		this("", cols, maxLength);
	}

	/**
	 * Key presses are checked against maxLength and the numeric format. Control characters always
	 * pass, so editing works at full length.
	 */
	public boolean handleEvent(Event e) {
		if (e.target == this && e.id == Event.KEY_PRESS) {
			char currentKey = (char)e.key;
			if (getText().length() >= maxLength && !Character.isISOControl(currentKey)) {
				// text too long
				Toolkit.getDefaultToolkit().beep();
				return true;
			} else {
				if (currentKey == '-') {
					// negative sign
					String str = getText();
					int pos = getCaretPosition();
					// A minus sign is allowed only at the start or directly after an exponent
					// letter.
					if (pos == 0) { 
						return super.handleEvent(e);
					} else if (str.charAt(Math.max(0, pos-1)) == 'E' ||
							str.charAt(Math.max(0, pos-1)) == 'e') {
						// negative exponential
						return super.handleEvent(e);
					} else {
						Toolkit.getDefaultToolkit().beep();
						return true;
					}
					
				} else if (currentKey == '.') {
					// multiple fractional point
					String str = getText();
					// Only one decimal point is allowed in the text.
					int len = str.length();
					for (int i=0; i<len; i++) {
						if (str.charAt(i) == '.') {
							Toolkit.getDefaultToolkit().beep();
							return true;
						}
					}
					// only, once fraction
					return super.handleEvent(e);

				} else if (currentKey == 'E' || currentKey == 'e') {
					// only, once 'e'
					String str = getText();
					// Only one exponent letter, of either case, is allowed.
					int len = str.length();
					for (int i=0; i<len; i++) {
						char c = str.charAt(i);
						if (c == 'E' || c == 'e') {
							Toolkit.getDefaultToolkit().beep();
							return true;
						}
					}
					return super.handleEvent(e);
					
				} else if (currentKey >= '0' && currentKey <= '9' || 
							Character.isISOControl(currentKey)) {
					// no condition for 0-9 digits
					// E.g., delete, Backspace
					return super.handleEvent(e);
				} else {
					Toolkit.getDefaultToolkit().beep();
					return true;
				}
			}
		}
		return super.handleEvent(e);
	}

}
