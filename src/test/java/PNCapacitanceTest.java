/*
 * Tests the PN_Capacitance applet: the diode drawing in CapacitancePanel, the C_Curves chart, the
 * bias and scale arrows, the voltage frame, the parameter frame and the bottom ParamPanel1
 * choices. It also calls Conversion2, PNFigure, PNFormula and JunctionCapacitance directly,
 * without the window. The bias and computed results live in static fields of SemiP, shared by the
 * applet and every test. For that reason open resets SemiP.v, and tests that change material,
 * doping or choices restore them before ending.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PNCapacitanceTest {
    /**
     * Expected texts are built with this default Format, so they match what the applet writes into
     * its fields and labels.
     */
    static final Format F = new Format();
    AppletHarness h;
    PN_Capacitance app;
    CapacitancePanel panel;
    C_Curves chart;

    @BeforeEach
    void open() throws Exception {
        // Set before the applet is created, so every test starts at −0.5 V, the lower end of the
        // range, whatever the previous test left.
        SemiP.v = -0.5;
        h = new AppletHarness("PN_Capacitance", 720, 450);
        app = (PN_Capacitance) h.frame.applet;
        panel = AppletHarness.find(CapacitancePanel.class, null);
        chart = panel.cc;
    }

    @AfterEach
    void close() throws Exception {
        h.close();
    }

    /** Holds an arrow of the n-th UpDown10 of the panel (0: V, 1: y scale). */
    void hold(int n, boolean up, int ms) throws Exception {
        UpDown10 arrows = null;
        // Walks the panel's children in order and counts n down on each UpDown10; the one seen
        // when n reaches zero is kept.
        for (java.awt.Component c : panel.getComponents())
            if (c instanceof UpDown10 && n-- == 0) arrows = (UpDown10) c;
        // y 2 hits the upper arrow and the height minus 3 hits the lower one.
        int y = up ? 2 : arrows.getHeight() - 3;
        AppletHarness.mouse(arrows, MouseEvent.MOUSE_PRESSED, 5, y);
        Thread.sleep(ms);
        AppletHarness.mouse(arrows, MouseEvent.MOUSE_RELEASED, 5, y);
    }

    void applyV(String text) throws Exception {
        // The text goes straight into the frame's field. The "Actualizar" search is limited to
        // that frame, so no same-named button elsewhere is pressed.
        Frame frame = AppletHarness.find(Frame.class, "Tensión de Polarización");
        app.p2.vFrame.vTxtField.setText(text);
        AppletHarness.click(AppletHarness.find(frame, java.awt.Button.class, "Actualizar"));
    }

    @Test
    void startShowsTheDiodeAndTheCurves() throws Exception {
        BufferedImage curves = AppletHarness.shot(chart);
        assertTrue(AppletHarness.count(curves, Color.red) > 100, "Cj+Cd");
        assertTrue(AppletHarness.count(curves, Color.green) > 100, "Cd");
        assertTrue(AppletHarness.count(curves, Color.magenta) > 4, "current point");
        assertTrue(AppletHarness.count(AppletHarness.shot(panel), Color.red) > 1000, "p side");
    }

    @Test
    void theVArrowsStepTheBiasWithinItsRange() throws Exception {
        BufferedImage drawing = AppletHarness.shot(panel), curves = AppletHarness.shot(chart);
        // 600 ms on the up arrow lifts v from −0.5 to above −0.4 but not past V_0. The field must
        // show the new value in formE form.
        hold(0, true, 600);
        double v = SemiP.v;
        assertTrue(v > -0.4 && v <= SemiP.V_0);
        assertEquals(F.formE(v), app.p2.vFrame.vTxtField.getText());
        assertFalse(AppletHarness.same(drawing, AppletHarness.shot(panel)));
        assertFalse(AppletHarness.same(curves, AppletHarness.shot(chart)));
        // 1500 ms down must bring v back to within 0.03 of −0.5 without going under it; the 1e-9
        // allows for rounding.
        hold(0, false, 1500);
        assertTrue(SemiP.v >= -0.5 - 1e-9 && SemiP.v < -0.47, "held at the lower end");
    }

    @Test
    void theScaleArrowsRescaleTheYAxis() throws Exception {
        double end = chart.ax.getVEnd();
        BufferedImage curves = AppletHarness.shot(chart);
        // 100 ms on the scale's up arrow must at least triple the axis end; 0.999 allows for
        // rounding. The red count must change, showing the curves were redrawn to the new scale.
        hold(1, true, 100);
        assertTrue(chart.ax.getVEnd() >= 3 * end * 0.999);
        assertNotEquals(AppletHarness.count(curves, Color.red),
                AppletHarness.count(AppletHarness.shot(chart), Color.red), "curves redrawn to scale");
        double up = chart.ax.getVEnd();
        hold(1, false, 100);
        assertTrue(chart.ax.getVEnd() < up);
    }

    @Test
    void theVoltageFrameAppliesAndClamps() throws Exception {
        AppletHarness.click("Polarización");
        Frame frame = AppletHarness.find(Frame.class, "Tensión de Polarización");
        assertTrue(frame.isShowing());
        BufferedImage curves = AppletHarness.shot(chart);
        // 0.3 is applied as typed. −3 lies below the range, so v is clamped to −0.5 and the field
        // must then show −0.5.
        applyV("0.3");
        assertEquals(0.3, SemiP.v);
        assertFalse(AppletHarness.same(curves, AppletHarness.shot(chart)));
        BufferedImage at03 = AppletHarness.shot(panel);
        applyV("-3");
        assertEquals(-0.5, SemiP.v);
        assertNotNull(AppletHarness.find(frame, TextField.class, F.formE(-0.5)));
        // Cj scaled by 1e12 must equal JunctionCapacitance(−0.5, 1.0).f at the clamped voltage.
        // This shows the limit reaches the computation, not just the text field.
        assertEquals(new JunctionCapacitance(-0.5, 1.0).f(-0.5), 1e12 * SemiP.Cj, 1e-9, "the limit is applied");
        assertFalse(AppletHarness.same(at03, AppletHarness.shot(panel)), "drawing follows");
        AppletHarness.click(AppletHarness.find(frame, java.awt.Button.class, "Cerrar"));
        assertFalse(frame.isVisible());
    }

    @Test
    void theParameterFrameShowsChoicesAndValues() throws Exception {
        AppletHarness.click("Polarización");
        applyV("0.3");
        AppletHarness.click("Parámetros");
        ParamFrame pf = app.p2.pf;
        assertTrue(pf.isShowing() && pf.choiceUn.isShowing());
        // Each label reads "name = " + formE of the SemiP value + the unit.
        assertEquals("Vo = " + F.formE(SemiP.V_0) + " V", pf.lblVo.getText());
        assertEquals("I = " + F.formE(SemiP.I) + " A", pf.lblI.getText());
        assertTrue(pf.lblCj0.getText().startsWith("Cj0 = ") && pf.lblCd.getText().startsWith("Cd = "));
        // Evaluates the same JunctionCapacitance at 0.3 V and compares it with Cj within a
        // relative 1e-9.
        double blue = new JunctionCapacitance(-0.5, 1.0).f(0.3);
        assertEquals(blue, 1e12 * SemiP.Cj, 1e-9 * blue, "Cj agrees with the blue curve");
        assertEquals("Cj = " + F.formE(SemiP.Cj) + " F", pf.lblCj.getText());
        String is = pf.lblIs.getText();
        // New tp and µn values must change Is and its label. Both choices are set back to their
        // defaults at the end.
        AppletHarness.choose(pf.choiceTp, "tp=0.1ns");
        AppletHarness.choose(pf.choiceUn, "µn=1E4 cm^2/VS");
        assertNotEquals(is, pf.lblIs.getText());
        assertEquals("Is = " + F.formE(SemiP.Is) + " A", pf.lblIs.getText());
        AppletHarness.choose(pf.choiceTp, "tp=10µs");
        AppletHarness.choose(pf.choiceUn, "µn=1000cm^2/VS");
    }

    @Test
    void aResizedChartDrawsItsCurvesAgain() throws Exception {
        // The chart first draws at its old size, then shrinks by 20 pixels on the event thread.
        // After the second repaint the red curve must still be drawn.
        chart.repaint();
        AppletHarness.settle(200);
        java.awt.EventQueue.invokeAndWait(() -> chart.setSize(chart.getWidth() - 20, chart.getHeight()));
        chart.repaint();
        AppletHarness.settle(300);
        assertTrue(AppletHarness.count(AppletHarness.shot(chart), Color.red) > 100);
    }

    @Test
    void theLogScalePutsValuesBelowOneTenthInTheFirstDecade() {
        Conversion2 log = new Conversion2();
        log.set_logScale(true);
        // On a log scale over 0..1000 mapped to 500 pixels, 0 goes to pixel 0. 0.01, below one
        // tenth, must still land below 50.
        log.setFactor(500, new FloatRange(0, 1000));
        int[] scr = log.toScr(new double[] {0, 0.01, 50});
        assertEquals(0, scr[0]);
        assertTrue(scr[1] < scr[2]);
    }

    @Test
    void aNewRatioKeepsTheNSideFilledToItsEnd() {
        // The figure is 100 pixels wide, so after setRatioOfP(0.5) column 99 is its last. That
        // column must still be blue.
        PNFigure figure = new PNFigure(0, 0, 100, 10, 5, 5, true, true);
        figure.setRatioOfP(0.5);
        BufferedImage img = new BufferedImage(110, 10, BufferedImage.TYPE_INT_RGB);
        figure.draw(img.getGraphics());
        assertEquals(Color.blue.getRGB(), img.getRGB(99, 5));
    }

    @Test
    void theDiffusionCapacitanceFollowsMaterialAndArea() {
        // The expected Cd is 2·q/kT·exp(V/kT)·(pno·Lp + npo·Ln) with q 1.6e-19, kT 0.0259 and V
        // 0.5. The leading 2 matches the area argument 2 passed to getCd.
        double expected = 2 * 1.6e-19 / 0.0259 * Math.exp(0.5 / 0.0259)
                * (PNFormula.getPno("GaAs", 1e22) * PNFormula.getLp("GaAs", 1e-6)
                        + PNFormula.getNpo("GaAs", 1e23) * PNFormula.getLn("GaAs", 1e-6));
        assertEquals(expected, PNFormula.getCd("GaAs", 1e23, 1e22, 2, 0.5, 1e-6), 1e-9 * expected);
    }

    @Test
    void theMaterialChoiceRecomputes() throws Exception {
        double v0 = SemiP.V_0;
        BufferedImage curves = AppletHarness.shot(chart);
        // GaAs must raise V_0 and redraw the curves; Si is chosen again afterwards.
        AppletHarness.choose("Si", "GaAs");
        assertEquals("GaAs", SemiP.type);
        assertTrue(SemiP.V_0 > v0);
        assertFalse(AppletHarness.same(curves, AppletHarness.shot(chart)));
        AppletHarness.choose("GaAs", "Si");
    }

    @Test
    void theCurveButtonsHideAndShowEachCurve() throws Exception {
        // Each button toggles its curve. With the red Cj+Cd hidden, the blue Cj curve must be
        // visible; hiding Cj and Cd too must leave no blue or green. Three more clicks bring red
        // and green back.
        AppletHarness.click("Cj+Cd:Rojo");
        BufferedImage curves = AppletHarness.shot(chart);
        assertEquals(0, AppletHarness.count(curves, Color.red));
        assertTrue(AppletHarness.count(curves, Color.blue) > 100, "Cj now in view");
        AppletHarness.click("Cj:Azul");
        AppletHarness.click("Cd:Verde");
        curves = AppletHarness.shot(chart);
        assertEquals(0, AppletHarness.count(curves, Color.blue) + AppletHarness.count(curves, Color.green));
        for (String name : new String[] {"Cj+Cd:Rojo", "Cj:Azul", "Cd:Verde"}) AppletHarness.click(name);
        curves = AppletHarness.shot(chart);
        assertTrue(AppletHarness.count(curves, Color.red) > 100 && AppletHarness.count(curves, Color.green) > 100);
    }

    @Test
    void theBottomChoicesRecompute() throws Exception {
        ParamPanel1 bottom = AppletHarness.find(ParamPanel1.class, null);
        double cj0 = SemiP.Cj0;
        // Higher Na, higher Nd and a larger area together must raise Cj0.
        AppletHarness.choose(bottom.choiceNa, "Na=1E18");
        AppletHarness.choose(bottom.choiceNd, "Nd=1E17");
        AppletHarness.choose(bottom.choiceA, "A =10E-5cm2");
        assertTrue(SemiP.Cj0 > cj0);
        // "Lineal" sets the grading exponent m to 1, enables the grading-constant choice and
        // disables b.
        AppletHarness.choose(bottom.choiceprofile, "Lineal");
        assertEquals(1.0, SemiP.m);
        assertTrue(bottom.choicegradingconstant.isEnabled() && !bottom.choiceB.isEnabled());
        double linear = SemiP.Cj0;
        // Choosing the item already shown must leave Cj0 unchanged, so the value displayed at
        // start is the one in use. The same check is made for b under "Hiperabrupta".
        AppletHarness.choose(bottom.choicegradingconstant, bottom.choicegradingconstant.getSelectedItem());
        assertEquals(linear, SemiP.Cj0, "the a shown at start is the a used");
        AppletHarness.choose(bottom.choicegradingconstant, "a =4E25cm-4");
        assertNotEquals(linear, SemiP.Cj0);
        AppletHarness.choose(bottom.choiceprofile, "Hiperabrupta");
        assertTrue(bottom.choiceB.isEnabled());
        double hyper = SemiP.Cj0;
        AppletHarness.choose(bottom.choiceB, bottom.choiceB.getSelectedItem());
        assertEquals(hyper, SemiP.Cj0, "the b shown at start is the b used");
        AppletHarness.choose(bottom.choiceB, "b =1.25E12cm-2");
        assertNotEquals(hyper, SemiP.Cj0);
        // Restores the abrupt profile and the default doping and area.
        AppletHarness.choose(bottom.choiceprofile, "Abrupta");
        AppletHarness.choose(bottom.choiceNa, "Na=1E17");
        AppletHarness.choose(bottom.choiceNd, "Nd=1E16");
        AppletHarness.choose(bottom.choiceA, "A =5E-5cm2");
    }
}
