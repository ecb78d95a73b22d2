/*
 * A control strip with Inicio, Ayuda, two doping choices and Parámetros. Choosing a doping stores
 * it in PhysicalValue, reruns panel.init, flags CarrierDensity to rebuild and repaints. The
 * buttons toggle the static showParam and showHelp flags read by BiasedPNPanel.paint, or reset the
 * panel. The components are static, so a second Property replaces the first's references.
 */
import java.awt.Button;
import java.awt.Choice;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Panel;

class Property extends Panel {
    protected static boolean showParam;
    protected static boolean showHelp;
    
    private static Choice Na, Nd;
    private static Button parameter, helper;
    private BiasedPNPanel panel;
    
    public Property(BiasedPNPanel panel) {
	this.panel = panel;
	setLayout(new FlowLayout());

	parameter = new Button("Parámetros");
	add(new Button("Inicio"));
	helper = new Button("Ayuda");
	add(helper);

	Na = new Choice();
	Nd = new Choice();
	addImp();
	add(Na); add(Nd);
	add(parameter);
    }

    private void addImp() {
	Na.addItem("Na = 1E19");
	Na.addItem("Na = 1E18");
	Na.addItem("Na = 1E17");
	Na.addItem("Na = 1E16");
	// Selecting index 3 before 1E15 is added still leaves 1E16 selected, matching the
	// PhysicalValue default.
	Na.select(3);
	Na.addItem("Na = 1E15");
	Nd.addItem("Nd = 1E19");
	Nd.addItem("Nd = 1E18");
	Nd.addItem("Nd = 1E17");
	Nd.addItem("Nd = 1E16");
	Nd.select(3);
	Nd.addItem("Nd = 1E15");
    }
    
    // Handle particular component's action event.
    public boolean action(Event e, Object ag) {
	if (e.target instanceof Choice) {
	    if (e.target == Na) {
		int k = Na.getSelectedIndex();
		// Index k maps to 10^(19-k): 0 gives 1e19, 4 gives 1e15.
		switch(k) {
		case 0:
		    PhysicalValue.Na = 1e19;
		    break;
		case 1:
		    PhysicalValue.Na = 1e18;
		    break;
		case 2:
		    PhysicalValue.Na = 1e17;
		    break;
		case 3:
		    PhysicalValue.Na = 1e16;
		    break;
		case 4:
		    PhysicalValue.Na = 1e15;
		    break;
		default:
		    break;
		}
	    }
	    else if (e.target == Nd) {
		int k = Nd.getSelectedIndex();
		switch(k) {
		case 0:
		    PhysicalValue.Nd = 1e19;
		    break;
		case 1:
		    PhysicalValue.Nd = 1e18;
		    break;
		case 2:
		    PhysicalValue.Nd = 1e17;
		    break;
		case 3:
		    PhysicalValue.Nd = 1e16;
		    break;		    
		case 4:
		    PhysicalValue.Nd = 1e15;
		    break;
		default:
		    break;
		}
	    }
	    // This runs after either choice, so the new doping reaches the drawn values.
	    panel.init();
	    CarrierDensity.firstTime = true;
	    panel.repaint();
	} else if (e.target instanceof Button) {
	    // Buttons are matched by label, so swapping the Parámetros label turns the same button
	    // into a hide toggle.
	    if (ag.equals("Parámetros")) {
		parameter.setLabel("Ocultar");
		showParam = true;
		panel.repaint();
	    } else if (ag.equals("Ocultar")) {
		parameter.setLabel("Parámetros");
		showParam = false;
		panel.repaint();
	    } else if (ag.equals("Ayuda")) {
		showHelp = !showHelp;
		panel.repaint();
	    } else if (ag.equals("Inicio")) {
		// Inicio was added without a field and is found only by its label.
		panel.reset();
	    }
	} else {
	    return super.action(e, ag);
	}
	return true;
    }

}
