/*
 * Gives the user two buttons and three checkboxes that drive MainPanel's animation and choose what
 * it draws. The button labels hold the state: action() branches on the label text, so one button
 * switches between Parar and Inicio and the other between Pausa and Continuar. Stopping calls
 * mainpanel.stop() and unlocks every PropertyPanel component and the checkboxes. Starting locks
 * them again, sets three MainPanel flags, then calls init() and start(). The checkboxes begin
 * checked and disabled, so they can only be changed after a stop.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;

class ControlPanel extends Panel {
        MainPanel mainpanel;
        PropertyPanel property;
        pnJunction applet;

        Button
                Pause = new Button("Pausa"),
                Stop = new Button("Parar");
        Checkbox
                recombinationBox = new Checkbox("Recombinación"),
                currentBox = new Checkbox("Corrientes"),
                parametersBox = new Checkbox("Parámetros");

        public ControlPanel(MainPanel panel, PropertyPanel pp, pnJunction applet) {
        GridBagLayout layout = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();

                mainpanel = panel;
        property = pp;
        this.applet = applet;
        setLayout(layout);

        // gridx is set to 0 and then to 1 before any add, so Stop lands in column 1 and column 0
        // holds nothing.
        constraints.gridx = constraints.gridy = 0;
        constraints.gridwidth = constraints.gridheight = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.gridx = 1;

        setadd(Stop, layout, constraints);
        constraints.gridx = 2;
        constraints.gridwidth = 1;
        setadd(Pause, layout, constraints);

        constraints.gridx = 3;
        // With fill NONE the checkboxes keep their preferred width, while the two buttons, added
        // with HORIZONTAL fill and weightx 1.0, stretch across their cells.
        constraints.fill = GridBagConstraints.NONE;
        setadd(recombinationBox, layout, constraints);
        // RELATIVE places currentBox just after recombinationBox. gridwidth RELATIVE makes it
        // next-to-last in the row, and REMAINDER below makes parametersBox end the row.
        constraints.gridx = GridBagConstraints.RELATIVE;
        constraints.gridwidth = GridBagConstraints.RELATIVE;
        setadd(currentBox, layout, constraints);
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        setadd(parametersBox, layout, constraints);

        recombinationBox.setState(true); currentBox.setState(true); parametersBox.setState(true);
        recombinationBox.setEnabled(false); currentBox.setEnabled(false); parametersBox.setEnabled(false);

                }
        /**
         * GridBagLayout stores a copy of the constraints, so the constructor can keep changing one
         * object between calls.
         */
        void setadd(Component c, GridBagLayout gridBL, GridBagConstraints constraints) {
                gridBL.setConstraints(c, constraints);
        add(c);
                }


        /**
         * In the AWT 1.0 event model, arg is the label for a Button and the new Boolean state for
         * a Checkbox; returning false lets the event pass on to the parent.
         */
        public boolean action(Event evt, Object arg) {
        int count = property.countComponents();
        Component[] pp = property.getComponents();
	    if (evt.target instanceof Button) 
        {
            if ("Parar".equals(arg)) 
            {
                mainpanel.stop();
                // stopped: the property choices become editable
                for (int i=0; i<count; i++) 
                {
                    pp[i].setEnabled(true);
                }
                recombinationBox.setEnabled(true); currentBox.setEnabled(true); parametersBox.setEnabled(true);
                Pause.setEnabled(false);
                Stop.setLabel("Inicio");
                return true;
            }
            else if ("Inicio".equals(arg)) 
                { 
                // started: the property choices are locked while running
                for (int i=0; i<count; i++) 
                {
                    pp[i].setEnabled(false);
	    }
                Pause.setEnabled(true);
                // Resetting the label matters when Stop was pressed while paused, because that
                // leaves Pause reading Continuar.
                Pause.setLabel("Pausa");
                Stop.setLabel("Parar");
                recombinationBox.setEnabled(false); currentBox.setEnabled(false); parametersBox.setEnabled(false);
                // JunctionParticle clears VstartFlag after its first call to mp.Vstart(), so
                // setting it here rearms that call for the new run.
                mainpanel.inputChanged=true;
                mainpanel.VstartFlag=true;
                mainpanel.minorityCurrFlag=true;
                mainpanel.init();
		        mainpanel.start();
                return true;
                }
            else if ("Pausa".equals(arg)) 
                { 
                mainpanel.suspend();
                Pause.setLabel("Continuar");
                return true;
                }
            else if ("Continuar".equals(arg)) 
                {
                Pause.setLabel("Pausa");
                mainpanel.resume();
                return true;
                }
            return false;
        }
            else if (arg instanceof Boolean) 
        {
           if ((((Checkbox)evt.target).getLabel()).equals("Recombinación")){
                mainpanel.showRecombin = ((Boolean)arg).booleanValue();
                return true;
           }
           else if ((((Checkbox)evt.target).getLabel()).equals("Corrientes")){
                mainpanel.showCurrent = ((Boolean)arg).booleanValue();
                return true;
           }
           else if ((((Checkbox)evt.target).getLabel()).equals("Parámetros")){
                mainpanel.showParameters = ((Boolean)arg).booleanValue();
                return true;
           }
        }
        return false;
    }
}
