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
		int v =getValue();
		// Moving the thumb below zero gives a positive voltage; the sign follows zero - v.
		double result = (zero - v) * vrange / getRange();
		return result;
	}

	public int getRef() {
		int temp = zero + getWidth();
		return temp;
	}

	public void reset() {
		setValue(zero);
		repaint();
	}
}
