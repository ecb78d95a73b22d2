/*
 * Offers four drop-down lists, for bias, temperature, Na and Nd, and writes each pick straight
 * into MainPanel's fields. All four start disabled. ControlPanel enables every component of this
 * panel after Stop and disables them again on Start, so picks can be made only while stopped. The
 * sign of the bias is read by JunctionParticle, which widens some spawn bands when v is negative.
 */
import java.awt.Choice;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Panel;

class PropertyPanel extends Panel { 

        MainPanel mainpanel;

        public PropertyPanel(MainPanel panel) {
                        mainpanel = panel;
            setLayout(new FlowLayout());

    // The choices are locals; ControlPanel reaches them later through getComponents().
    Choice bias = new Choice();
    Choice na = new Choice();
    Choice nd = new Choice();
    Choice T = new Choice();
    bias.addItem("Polarización -0.4V");
    bias.addItem("Polarización +0.2V");
    bias.addItem("Polarización +0.4V");
    // select() sets the shown item without an action event, so MainPanel's fields are not set from
    // these defaults; they change only when the user picks an item.
    bias.select("Polarización +0.4V");
    add(bias);

    
    T.addItem("T 295ºK");
    T.addItem("T 300ºK");
    T.addItem("T 305ºK");
    T.addItem("T 310ºK");
    T.select("T 300ºK");
    add(T);

    na.addItem("Na 4e+18");
    na.addItem("Na 2e+18");
    na.addItem("Na 4e+17");
    na.select("Na 4e+17");
    add(na);
    
    nd.addItem("Nd 4e+18");
    nd.addItem("Nd 2e+18");
    nd.addItem("Nd 4e+17");
    nd.select("Nd 4e+17");
    add(nd);

    bias.setEnabled(false);
    na.setEnabled(false);
    nd.setEnabled(false);
    T.setEnabled(false);
    }

        /**
         * Matches the picked item's text, so each string here must equal its addItem text exactly.
         * Any Choice event returns true, even one that matches no branch, and in that case nothing
         * changes.
         */
        public boolean action(Event evt, Object arg) {
       
                if (evt.target instanceof Choice) {
                       if ("Polarización +0.4V".equals(arg)) {
                                mainpanel.v = 0.4;
                                // biasValue holds the text form of the bias and is set together
                                // with v, so the two agree.
                                mainpanel.biasValue= new StringBuffer("+0.4 V");
                        }
                       else if ("Polarización +0.2V".equals(arg)) {
                                mainpanel.v = 0.2;
                                mainpanel.biasValue= new StringBuffer("+0.2 V");
                        }
                       else if ("Polarización -0.4V".equals(arg)) {
                        mainpanel.v = -0.4;
                                mainpanel.biasValue= new StringBuffer("-0.4 V");
                        }
 
                       else if ("T 295ºK".equals(arg)) {
                                // Temperature gets no display text, unlike bias, Na and Nd.
                                mainpanel.T = 295.0;
                        }
                       else if ("T 300ºK".equals(arg)) {
                                mainpanel.T = 300.0;
                        }
                       else if ("T 305ºK".equals(arg)) {
                                mainpanel.T = 305.0;
                        }
                       else if ("T 310ºK".equals(arg)) {
                                mainpanel.T = 310.0;
                        }
                       else if ("Na 4e+18".equals(arg)) {
                                mainpanel.Na = 4.0E18;
                                mainpanel.NaValue= new StringBuffer("Na 4e+18");
                        }
                       else if ("Na 2e+18".equals(arg)) {
                                mainpanel.Na = 2.0E18;
                                mainpanel.NaValue= new StringBuffer("Na 2e+18");
                        }
                       else if ("Na 4e+17".equals(arg)) {
                                // 0.4E18 is the same value as the 4e+17 in the label.
                                mainpanel.Na = 0.4E18;
                                mainpanel.NaValue= new StringBuffer("Na 4e+17");
                        }
                       else if ("Nd 4e+18".equals(arg)) {
                                mainpanel.Nd = 4.0E18;
                                mainpanel.NdValue= new StringBuffer("Nd 4e+18");
                        }
                       else if ("Nd 2e+18".equals(arg)) {
                                mainpanel.Nd = 2.0E18;
                                mainpanel.NdValue= new StringBuffer("Nd 2e+18");
                        }
                       else if ("Nd 4e+17".equals(arg)) {
                                mainpanel.Nd = 0.4E18;
                                mainpanel.NdValue= new StringBuffer("Nd 4e+17");
                        }

                        return true;
                }
            return false;               
        }
}
