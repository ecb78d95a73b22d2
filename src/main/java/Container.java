/*
 * Builds the model's whole view. One shared Coor and Parametros feed the input panel at the
 * bottom, the Input10 control at the top, and five canvases stacked in a 5x1 grid in the centre.
 * Each canvas is also registered in cardHolder, so the container's paint and drawStaticImg reach
 * it. Each show method toggles the visibility of one canvas.
 */
import java.awt.GridLayout;
import java.awt.Panel;

/**
	Implements the whole view for this model
*/

class Container extends CommonContainer {

	protected Input inputControl;

	public Container() {

		Coor coor = new Coor(50);
		Parametros parametros = new Parametros(coor);

		// The general input
		CommonInput10 ci = new CommonInput10(parametros, this);
		add("South", ci);

		inputControl = new Input10(this);
		add("North", inputControl);

		tocho = new Tocho(parametros, this);
		perfil = new Perfil(parametros, this);
		potencial = new Potencial(parametros, this);
		campo = new Campo(parametros, this);
		bandas = new Banda(parametros,this);

		
		// register them for repainting
		cardHolder.addElement(tocho);
		cardHolder.addElement(perfil);
        cardHolder.addElement(potencial);
		cardHolder.addElement(campo);
        cardHolder.addElement(bandas);
		
		
		Panel panel = new Panel();
		GridLayout grid = new GridLayout(5, 1);
		panel.setLayout(grid);

		// The grid order differs from cardHolder order: campo is shown above potencial.
		panel.add(tocho);
		panel.add(perfil);
        panel.add(campo);
        panel.add(potencial);
        panel.add(bandas);
        
		add("Center", panel);
	}

	void showPerfil() {
		if (perfil.isVisible())
			perfil.setVisible(false);
		else
			perfil.setVisible(true);
	}

	void showBanda() {
		if (bandas.isVisible())
			bandas.setVisible(false);
		else
			bandas.setVisible(true);
	}

	
 	void showCampo() {
		if (campo.isVisible())
			campo.setVisible(false);
		else
			campo.setVisible(true);
	}
	
	void showPotencial() {
		if (potencial.isVisible())
			potencial.setVisible(false);
		else
			potencial.setVisible(true);
    }
    
}
