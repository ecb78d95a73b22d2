import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.Vector;

abstract class CommonContainer extends Panel {

	protected Perfil perfil;
	protected Tocho tocho;
	protected Potencial potencial;
	protected Campo campo;
	protected Banda bandas;
   	protected Vector cardHolder;
	private boolean firstTime;

	private CommonCanvas[] cards;

	/**
	 * The card array is built lazily on first paint, after subclasses have registered their
	 * canvases.
	 */
	protected CommonContainer() {
		setLayout(new BorderLayout());
		cardHolder = new Vector();
		firstTime = true;
		cards = null;
	}

	/**
		redraws the static image of each Canvas
	*/
	void drawStaticImg() {
		Enumeration iter = cardHolder.elements();
		while (iter.hasMoreElements()) {
			Object card = iter.nextElement();
			// Only CommonCanvas entries have a static image; other entries are skipped.
			if (card instanceof CommonCanvas) {
				((CommonCanvas)card).drawStaticImg();
			}
		}
	}

	/**
       for not erase background. DONT modify
    */
    public void update(Graphics g) {
		paint(g);
    }

	/*
		Creates the quick access array
	*/
	private void initCards() {
		int nCards = cardHolder.size();

		// Sized to every entry, so a non-canvas entry would leave a null slot that paint would
		// hit.
		cards = new CommonCanvas[nCards];

		Enumeration iter = cardHolder.elements();
		int index = 0;

		while (iter.hasMoreElements()) {
			Object card = iter.nextElement();
			if (card instanceof CommonCanvas) {
				cards[index] = (CommonCanvas)card;
	 			index++;
      		}
		}
	}

	/**
	 * Repaint requests are forwarded to each canvas; nothing is drawn here.
	 */
	public void paint(Graphics g) {
		// build the card array on first paint
		if (firstTime) {
			initCards();
			firstTime = false;
		}

		// repaint all the cards on the cardholder
		for (int index=0; index < cards.length; index++) {
			cards[index].repaint();
		}
	}

	/**
		Returns the tocho canvas
	*/
	Tocho getTocho() {
		return tocho;
	}

	/**
		changes the visualization state of the corresponding panels
		convetion: a not visualized graphic container is set to invisble
	*/

	void showPerfil() {
	}
        
	void showBanda() {
	}

	void showPotencial() {
	}

	void showCampo() {
	}
}
