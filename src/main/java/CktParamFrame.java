/*
 * Dialog that edits five circuit parameters kept as static fields on Formula, then recomputes and
 * redraws the circuit. The constructor fills each field with the current Formula value. It lays
 * the fields out in grid-bag rows of name label, text field and unit label, then adds the apply
 * and close buttons. processInput reads all five fields and clamps each value to its Min/Max
 * bounds. It stores the values back into Formula and the fields, then calls Formula.init once and
 * refreshes the panel and the applet.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;

class CktParamFrame extends PopFrameWithButton {
    private Format format;
    private NumericTextField V1, V2, Vcc, RB, RC;
    /**
     * Taken from the applet's field at construction, so later redraws always go to that same
     * panel.
     */
    private BjtRtlCenterPanel cPanel;
    private BJTSwitchRTLApplet _applet;

    public CktParamFrame(BJTSwitchRTLApplet a, String title, String buttonLabel) {
        super(title, true, buttonLabel);
        format = new Format();
        _applet = a;
        cPanel = a.cPanel;
        setSize(300, 300);
        setBackground(Color.white);

        // Prefilled from Formula's current values, so reopening the dialog shows the last applied
        // settings in the same format that processInput writes back.
        V1 = new NumericTextField(format.formE(Formula.V1), 8, 8);
        V2 = new NumericTextField(format.formE(Formula.V2), 8, 8);
        Vcc = new NumericTextField(format.formE(Formula.Vcc), 8, 8);
        RB = new NumericTextField(format.formE(Formula.RB), 8, 8);
        RC = new NumericTextField(format.formE(Formula.RC), 8, 8);

        Panel display = new Panel();
        display.setSize(250, 350);
        display.setLocation(0, 0);
        add("Center", display);

        GridBagLayout gblo = new GridBagLayout();
        GridBagConstraints gbco = new GridBagConstraints();
        display.setLayout(gblo);

        Label cktLabel = new Label("Parámetros del Circuito");
        // REMAINDER makes the title end its row, so it stands alone above the parameter rows.
        gbco.gridwidth = GridBagConstraints.REMAINDER;
        cktLabel.setFont(new Font("Times Roman", Font.BOLD | Font.ITALIC, 13));
        gblo.setConstraints(cktLabel, gbco);
        display.add(cktLabel);

        Label V1Name, V2Name, VccName, RBName, RCName;
        Label V1Unit, V2Unit, VccUnit, RBUnit, RCUnit;

        V1Name = new Label("Min =", Label.RIGHT);
        // The one constraints object is reused for every component, so gridwidth must be set again
        // before each add. The name and field share a width of 17, and the unit label's REMAINDER
        // closes the row.
        gbco.gridwidth = 17;
        gblo.setConstraints(V1Name, gbco);
        display.add(V1Name);
        gblo.setConstraints(V1, gbco);
        display.add(V1);
        V1Unit = new Label("V, Tensión min", Label.LEFT);
        gbco.gridwidth = GridBagConstraints.REMAINDER;
        gblo.setConstraints(V1Unit, gbco);
        display.add(V1Unit);

        V2Name = new Label("Max =", Label.RIGHT);
        gbco.gridwidth = 17;
        gblo.setConstraints(V2Name, gbco);
        display.add(V2Name);
        gblo.setConstraints(V2, gbco);
        display.add(V2);
        V2Unit = new Label("V, Tensión max", Label.LEFT);
        gbco.gridwidth = GridBagConstraints.REMAINDER;
        gblo.setConstraints(V2Unit, gbco);
        display.add(V2Unit);

        VccName = new Label("Vcc =", Label.RIGHT);
        gbco.gridwidth = 17;
        gblo.setConstraints(VccName, gbco);
        display.add(VccName);
        gblo.setConstraints(Vcc, gbco);
        display.add(Vcc);
        VccUnit = new Label("V, Alimentación", Label.LEFT);
        gbco.gridwidth = GridBagConstraints.REMAINDER;
        gblo.setConstraints(VccUnit, gbco);
        display.add(VccUnit);

        RBName = new Label("RB =", Label.RIGHT);
        gbco.gridwidth = 17;
        gblo.setConstraints(RBName, gbco);
        display.add(RBName);
        gblo.setConstraints(RB, gbco);
        display.add(RB);
        RBUnit = new Label("Ohm", Label.LEFT);
        gbco.gridwidth = GridBagConstraints.REMAINDER;
        gblo.setConstraints(RBUnit, gbco);
        display.add(RBUnit);

        RCName = new Label("RC =", Label.RIGHT);
        gbco.gridwidth = 17;
        gblo.setConstraints(RCName, gbco);
        display.add(RCName);
        gblo.setConstraints(RC, gbco);
        display.add(RC);
        RCUnit = new Label("Ohm", Label.LEFT);
        gbco.gridwidth = GridBagConstraints.REMAINDER;
        gblo.setConstraints(RCUnit, gbco);
        display.add(RCUnit);
        addApplyCloseButtons();
    }

    protected void processInput() {
        // All five fields are parsed before any Formula value changes. An empty or non-numeric
        // entry makes Double.valueOf throw NumberFormatException, which leaves every parameter as
        // it was.
        double val1 = Double.valueOf(V1.getText()).doubleValue();
        double val2 = Double.valueOf(V2.getText()).doubleValue();
        double valVcc = Double.valueOf(Vcc.getText()).doubleValue();
        double valRB = Double.valueOf(RB.getText()).doubleValue();
        double valRC = Double.valueOf(RC.getText()).doubleValue();

        // In-range values are stored as entered. Otherwise it beeps and clamps to the nearer
        // bound: with bounds 0 and 5, entering 7 stores 5 and entering -1 stores 0. NaN fails both
        // comparisons and so is clamped to the maximum.
        if (val1 >= Formula.V1Min && val1 <= Formula.V1Max) Formula.V1 = val1;
        else {
            Toolkit.getDefaultToolkit().beep();
            if (val1 < Formula.V1Min) Formula.V1 = Formula.V1Min;
            else Formula.V1 = Formula.V1Max;
        }
        // Writes the stored value back into the field, so a clamped entry shows the value actually
        // used.
        V1.setText(format.formE(Formula.V1));

        // The same clamp is repeated for each remaining parameter, and each value is checked only
        // against its own bounds.
        if (val2 >= Formula.V2Min && val2 <= Formula.V2Max) Formula.V2 = val2;
        else {
            Toolkit.getDefaultToolkit().beep();
            if (val2 < Formula.V2Min) Formula.V2 = Formula.V2Min;
            else Formula.V2 = Formula.V2Max;
        }
        V2.setText(format.formE(Formula.V2));

        if (valVcc >= Formula.VccMin && valVcc <= Formula.VccMax) Formula.Vcc = valVcc;
        else {
            Toolkit.getDefaultToolkit().beep();
            if (valVcc < Formula.VccMin) Formula.Vcc = Formula.VccMin;
            else Formula.Vcc = Formula.VccMax;
        }
        Vcc.setText(format.formE(Formula.Vcc));

        if (valRB >= Formula.RBMin && valRB <= Formula.RBMax) Formula.RB = valRB;
        else {
            Toolkit.getDefaultToolkit().beep();
            if (valRB < Formula.RBMin) Formula.RB = Formula.RBMin;
            else Formula.RB = Formula.RBMax;
        }
        RB.setText(format.formE(Formula.RB));

        if (valRC >= Formula.RCMin && valRC <= Formula.RCMax) Formula.RC = valRC;
        else {
            Toolkit.getDefaultToolkit().beep();
            if (valRC < Formula.RCMin) Formula.RC = Formula.RCMin;
            else Formula.RC = Formula.RCMax;
        }
        RC.setText(format.formE(Formula.RC));

        // Runs once, after all five values are stored, so it sees the complete new set instead of
        // a partly updated one.
        Formula.init();
        cPanel.updateFixedImgs();
        cPanel.drawFixedBkgd();
        cPanel.setSwitchedOnly();
        // Both the panel and the applet are repainted so that each shows the new values.
        cPanel.repaint();
        _applet.repaint();
    }
}
