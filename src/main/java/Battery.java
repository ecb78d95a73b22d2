class Battery extends VScrollbar {
	private int zero;
	private double vrange;
	public Battery(double positiveValue, double negativeValue) {
		// Scale so the full scrollbar range maps to positiveValue + negativeValue volts.
		vrange = positiveValue + negativeValue;
		// Thumb position for zero volts, splitting the range in the ratio of the two values; e.g.
		// 2 and 1 on 0..90 gives 30.
		zero = (int) ((positiveValue * getLow() + negativeValue * getHigh())
					/ (positiveValue + negativeValue));
		reset();
	}

	public double getVolt() {
		// Moving the thumb below zero gives a positive voltage; the sign follows zero - getValue().
		return (zero - getValue()) * vrange / getRange();
	}

	public int getRef() {
		return zero + getWidth();
	}

	public void reset() {
		setValue(zero);
		repaint();
	}
}
