/*
 * A dialog for the bipolar transistor model parameters, each shown as a label, a numeric field and
 * a unit label. The fields start from the static values in Formula, written with formE. On apply,
 * processInput parses all seven fields, clamps each value to its Formula Min/Max range and beeps
 * when it clamps. It writes the results back to Formula and into the fields, then calls
 * Formula.init and redraws the applet's center panel and the applet.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;

class TrParamFrame extends PopFrameWithButton
{
    /**
     * One formatter serves both the initial field text and the text written back after clamping,
     * so both use the same notation.
     */
    private Format format = new Format();

    private NumericTextField beta;
    private NumericTextField fT;     // in Hz
    private NumericTextField taus;
    private NumericTextField cje;    // in F
    private NumericTextField cjc;
    private NumericTextField Vcesat;
    private NumericTextField Vbe;

    /**
     * Taken from the applet at construction; processInput redraws this panel after the parameters
     * change.
     */
    private BjtRtlCenterPanel cPanel;
    private BJTSwitchRTLApplet _applet;

    public TrParamFrame(BJTSwitchRTLApplet applet, String title, String applyLabel)
    {
        super(title, true, applyLabel);

        _applet = applet;
        cPanel = applet.cPanel;

        setSize(300,300);
        this.setBackground(Color.white);

        beta = new NumericTextField(format.formE(Formula.beta),8,8);
        fT = new NumericTextField(format.formE(Formula.fT), 8,8);
        taus = new NumericTextField(format.formE(Formula.taus), 8,8);
        cje = new NumericTextField(format.formE(Formula.Cje), 8,8);
        cjc = new NumericTextField(format.formE(Formula.Cjc), 8,8);
        Vcesat = new NumericTextField(format.formE(Formula.Vcsat), 8,8);
        Vbe = new NumericTextField(format.formE(Formula.Vbe), 8,8);

        Panel pPanel = new Panel();
        pPanel.setSize(250,350);
        pPanel.setLocation(0,0);
        add("Center",pPanel);

        GridBagLayout g = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pPanel.setLayout(g);

        Label lb0 = new Label("Parámetros Transistor Bipolar");
        // REMAINDER ends the row, so the title sits alone and the first parameter label starts a
        // new row.
        c.gridwidth = GridBagConstraints.REMAINDER;
        Font f = new Font("Times Roman", Font.BOLD | Font.ITALIC, 13);
        lb0.setFont(f);
        g.setConstraints(lb0,c);
        pPanel.add(lb0);

        Label lb1 = new Label("Beta =", Label.RIGHT);
        // The same constraints object is reused, so the label and the field that follows both get
        // a width of 17 columns; the unit label then switches to REMAINDER to close the row.
        c.gridwidth = 17;
        g.setConstraints(lb1, c);
        pPanel.add(lb1);

        g.setConstraints(beta, c);
        pPanel.add(beta);

        // Beta has no unit, so a blank label takes the last cell and ends the row like the unit
        // labels in the other rows.
        Label lb1a = new Label(" ", Label.LEFT);
        c.gridwidth = GridBagConstraints.REMAINDER;
        g.setConstraints(lb1a, c);
        pPanel.add(lb1a);

        Label lb2 = new Label("fT =", Label.RIGHT);
        c.gridwidth = 17;
        g.setConstraints(lb2, c);
        pPanel.add(lb2);

        g.setConstraints(fT, c);
        pPanel.add(fT);

        Label lb2a = new Label("Hz, freq. ganancia-unidad", Label.LEFT);
        c.gridwidth = GridBagConstraints.REMAINDER;
        g.setConstraints(lb2a, c);
        pPanel.add(lb2a);

        Label lb3 = new Label("Tau =", Label.RIGHT);
        c.gridwidth = 17;
        g.setConstraints(lb3, c);
        pPanel.add(lb3);

        g.setConstraints(taus, c);
        pPanel.add(taus);

        Label lb3a = new Label("seg, Const. Retardo Sat.", Label.LEFT);
        c.gridwidth = GridBagConstraints.REMAINDER;
        g.setConstraints(lb3a, c);
        pPanel.add(lb3a);

        Label lb4 = new Label("Cje0 =", Label.RIGHT);
        c.gridwidth = 17;
        g.setConstraints(lb4, c);
        pPanel.add(lb4);

        g.setConstraints(cje, c);
        pPanel.add(cje);

        Label lb5 = new Label("F, cap. unión-E para V=0", Label.LEFT);
        c.gridwidth = GridBagConstraints.REMAINDER;
        g.setConstraints(lb5, c);
        pPanel.add(lb5);

        Label lb6 = new Label("Cjc0 =", Label.RIGHT);
        c.gridwidth = 17;
        g.setConstraints(lb6, c);
        pPanel.add(lb6);

        g.setConstraints(cjc, c);
        pPanel.add(cjc);

        Label lb6a = new Label("F, cap. unión-C para V=0", Label.LEFT);
        c.gridwidth = GridBagConstraints.REMAINDER;
        g.setConstraints(lb6a, c);
        pPanel.add(lb6a);

        Label lb7 = new Label("Vce,sat =", Label.RIGHT);
        c.gridwidth = 17;
        g.setConstraints(lb7, c);
        pPanel.add(lb7);

        g.setConstraints(Vcesat, c);
        pPanel.add(Vcesat);

        Label lb7a = new Label("V, en Saturation", Label.LEFT);
        c.gridwidth = GridBagConstraints.REMAINDER;
        g.setConstraints(lb7a, c);
        pPanel.add(lb7a);

        Label lb8 = new Label("Vbe =", Label.RIGHT);
        c.gridwidth = 17;
        g.setConstraints(lb8, c);
        pPanel.add(lb8);

        g.setConstraints(Vbe, c);
        pPanel.add(Vbe);

        Label lb8a = new Label("V, en Activa Directa", Label.LEFT);
        c.gridwidth = GridBagConstraints.REMAINDER;
        g.setConstraints(lb8a, c);
        pPanel.add(lb8a);
        addApplyCloseButtons();
    }

    protected void processInput()
    {
        // All seven fields are parsed before any Formula value is assigned, so a
        // NumberFormatException from Double.valueOf on non-numeric text leaves every parameter as
        // it was.
        double betaTemp = Double.valueOf(beta.getText()).doubleValue();
        double fTTemp = Double.valueOf(fT.getText()).doubleValue();
        double cjeTemp = Double.valueOf(cje.getText()).doubleValue();
        double cjcTemp = Double.valueOf(cjc.getText()).doubleValue();
        double tausTemp = Double.valueOf(taus.getText()).doubleValue();
        double vcesatTemp = Double.valueOf(Vcesat.getText()).doubleValue();
        double vbeTemp = Double.valueOf(Vbe.getText()).doubleValue();

		// The negated range test also catches NaN, which fails both comparisons; NaN is not below
		// the minimum, so it is set to betaMax. A value below betaMin becomes betaMin, and one
		// above betaMax becomes betaMax.
		if (!(betaTemp >= Formula.betaMin && betaTemp <= Formula.betaMax))
        {
            Toolkit.getDefaultToolkit().beep();
			if(betaTemp < Formula.betaMin)
                Formula.beta = Formula.betaMin;
			else
                Formula.beta = Formula.betaMax;
        }
        else
            Formula.beta = betaTemp;
        // Writing the stored value back makes the field show what was actually accepted, including
        // a clamped value, in the same formE notation.
        beta.setText(format.formE(Formula.beta));

		// Same clamp-beep-write-back pattern as beta; the checks run independently, so their order
		// does not change the results.
		if (!(tausTemp >= Formula.tausMin && tausTemp <= Formula.tausMax))
        {
            Toolkit.getDefaultToolkit().beep();
			if(tausTemp < Formula.tausMin)
                Formula.taus = Formula.tausMin;
			else
                Formula.taus = Formula.tausMax;
        }
        else
            Formula.taus = tausTemp;
        taus.setText(format.formE(Formula.taus));

		if (!(cjeTemp >= Formula.CjeMin && cjeTemp <= Formula.CjeMax))
        {
            Toolkit.getDefaultToolkit().beep();
			if(cjeTemp < Formula.CjeMin)
                Formula.Cje = Formula.CjeMin;
			else
                Formula.Cje = Formula.CjeMax;
        }
        else
            Formula.Cje = cjeTemp;
        cje.setText(format.formE(Formula.Cje));

		if (!(cjcTemp >= Formula.CjcMin && cjcTemp <= Formula.CjcMax))
        {
            Toolkit.getDefaultToolkit().beep();
			if(cjcTemp < Formula.CjcMin)
                Formula.Cjc = Formula.CjcMin;
			else
                Formula.Cjc = Formula.CjcMax;
        }
        else
            Formula.Cjc = cjcTemp;
        cjc.setText(format.formE(Formula.Cjc));

		if (!(fTTemp >= Formula.fTMin && fTTemp <= Formula.fTMax))
        {
            Toolkit.getDefaultToolkit().beep();
			if(fTTemp < Formula.fTMin)
                Formula.fT = Formula.fTMin;
			else
                Formula.fT = Formula.fTMax;
        }
        else
            Formula.fT = fTTemp;
        fT.setText(format.formE(Formula.fT));

		// The field is named Vcesat, but its value is kept in Formula.Vcsat with the
		// VcsatMin/VcsatMax bounds.
		if (!(vcesatTemp >= Formula.VcsatMin && vcesatTemp <= Formula.VcsatMax))
        {
            Toolkit.getDefaultToolkit().beep();
			if(vcesatTemp < Formula.VcsatMin)
                Formula.Vcsat = Formula.VcsatMin;
			else
                Formula.Vcsat = Formula.VcsatMax;
        }
        else
            Formula.Vcsat = vcesatTemp;
        Vcesat.setText(format.formE(Formula.Vcsat));

		if (!(vbeTemp >= Formula.VbeMin && vbeTemp <= Formula.VbeMax))
        {
            Toolkit.getDefaultToolkit().beep();
			if(vbeTemp < Formula.VbeMin)
                Formula.Vbe = Formula.VbeMin;
			else
                Formula.Vbe = Formula.VbeMax;
        }
        else
            Formula.Vbe = vbeTemp;
        Vbe.setText(format.formE(Formula.Vbe));

        // Runs after all seven assignments, so anything Formula.init derives sees the complete new
        // set of parameters together.
        Formula.init();

        // The fixed images are rebuilt before the background is drawn from them, and the applet
        // repaints last so the screen shows the result.
        cPanel.updateFixedImgs();
        cPanel.drawFixedBkgd();
        _applet.repaint();
    }
}
