/*
 * Drives BJTSwitchRTLApplet through AppletHarness and checks the static fields of Formula along
 * with screenshots of cPanel. Because those fields outlive the applet, open saves V2, RB and beta
 * and close restores them, then resets the input direction and reruns Formula.init, so each test
 * starts from the same state. A few tests build single parts directly with no frame.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BJTSwitchRTLAppletTest {
    AppletHarness h;
    BJTSwitchRTLApplet app;
    double v2, rb, beta;

    @BeforeEach
    void open() throws Exception {
        v2 = Formula.V2;
        rb = Formula.RB;
        beta = Formula.beta;
        h = new AppletHarness("BJTSwitchRTLApplet", 600, 650);
        app = (BJTSwitchRTLApplet) h.frame.applet;
    }

    @AfterEach
    void close() throws Exception {
        h.close();
        Formula.V2 = v2;
        Formula.RB = rb;
        Formula.beta = beta;
        Formula.setLoToHi(true);
        Formula.init();
    }

    /**
     * Counts animation steps as the growth of Formula.time over one second divided by dt0, so a
     * paused animation gives 0.
     */
    double stepsPerSecond() throws Exception {
        double t = Formula.time;
        Thread.sleep(1000);
        return (Formula.time - t) / Formula.dt0;
    }

    /** Types the text into the field that shows the value, and applies the frame. */
    static void enter(Frame frame, double value, String text) throws Exception {
        // The field is found by its current text, written as formE writes it with three
        // significant digits; a value of 5 shows as 5.00E0. Clicking Actualizar then runs the
        // frame's processInput.
        AppletHarness.find(frame, TextField.class, new Format().formE(value)).setText(text);
        AppletHarness.click(AppletHarness.find(frame, Button.class, "Actualizar"));
    }

    @Test
    void startDrawsAndAnimatesTheSwitch() throws Exception {
        assertEquals(Formula.V2, Formula.Vi);
        assertTrue(AppletHarness.moving(app.cPanel));
        assertTrue(stepsPerSecond() > 3);
    }

    @Test
    void aClickOnTheSwitchFlipsTheInput() throws Exception {
        java.awt.Rectangle r = app.cPanel.inputArea;
        // A release at the middle of inputArea flips the switch: loToHi turns false and Vi goes to
        // V1, and a second release brings Vi back to V2.
        AppletHarness.mouse(app.cPanel, MouseEvent.MOUSE_RELEASED, r.x + r.width / 2, r.y + r.height / 2);
        assertFalse(Formula.loToHi);
        assertEquals(Formula.V1, Formula.Vi);
        AppletHarness.mouse(app.cPanel, MouseEvent.MOUSE_RELEASED, r.x + r.width / 2, r.y + r.height / 2);
        assertEquals(Formula.V2, Formula.Vi);
    }

    @Test
    void theCurveButtonsHideAndShowEachCurve() throws Exception {
        // Pausing first keeps the picture still, so any difference between two shots comes from
        // the curve button alone.
        AppletHarness.click("Pausa");
        for (String name : new String[] {"Vi", "iB", "Qb", "iC"}) {
            BufferedImage shown = AppletHarness.shot(app.cPanel);
            AppletHarness.click(name);
            BufferedImage hidden = AppletHarness.shot(app.cPanel);
            assertFalse(AppletHarness.same(shown, hidden), name + " hidden");
            AppletHarness.click(name);
            assertTrue(AppletHarness.same(shown, AppletHarness.shot(app.cPanel)), name + " shown");
        }
    }

    @Test
    void theSpeedButtonsChangeTheStepRate() throws Exception {
        double normal = stepsPerSecond();
        for (int i = 0; i < 3; i++) AppletHarness.click("+Rápido");
        // Three +Rápido clicks must more than triple the step rate, and five +Lento clicks must
        // bring it below where it started.
        assertTrue(stepsPerSecond() > 3 * normal);
        for (int i = 0; i < 5; i++) AppletHarness.click("+Lento");
        assertTrue(stepsPerSecond() < normal);
    }

    @Test
    void pauseStopsAndIncrementSteps() throws Exception {
        AppletHarness.click("Pausa");
        // While paused no thread may sit suspended, because a suspended thread can hold a lock
        // that the AWT thread waits for.
        assertFalse(AppletHarness.anySuspended(), "a paused animation can hold no AWT lock");
        assertFalse(app.faster.isEnabled());
        assertTrue(app.step.isEnabled());
        assertEquals(0, stepsPerSecond());
        double t = Formula.time;
        AppletHarness.click("Incremento");
        // Incremento must advance the time by exactly one dt0, allowing half a step for rounding.
        assertEquals(t + Formula.dt0, Formula.time, Formula.dt0 / 2);
        AppletHarness.click("Seguir");
        assertEquals("Pausa", app.pause.getLabel());
        assertTrue(stepsPerSecond() > 3);
    }

    @Test
    void theCircuitFrameAppliesClampsAndRedraws() throws Exception {
        AppletHarness.click("Param circuito");
        Frame ckt = AppletHarness.find(Frame.class, "Parámetros del Circuito");
        assertTrue(ckt.isShowing());
        AppletHarness.click("Pausa");
        BufferedImage before = AppletHarness.shot(app.cPanel);
        double ib = Formula.iB;
        enter(ckt, Formula.V2, "5");
        assertEquals(5.0, Formula.V2);
        assertEquals(5.0, Formula.Vi, "Vi follows the new level");
        assertTrue(Formula.iB > ib);
        assertFalse(AppletHarness.same(before, AppletHarness.shot(app.cPanel)));
        // 1E9 is above the allowed range, so RB is held at RBMax and the field is rewritten to
        // show that value.
        enter(ckt, Formula.RB, "1E9");
        assertEquals(Formula.RBMax, Formula.RB);
        assertNotNull(AppletHarness.find(ckt, TextField.class, new Format().formE(Formula.RBMax)));
    }

    @Test
    void theTransistorFrameAppliesAndClamps() throws Exception {
        AppletHarness.click("Param BJT");
        Frame tr = AppletHarness.find(Frame.class, "Parámetros del Transistor");
        assertTrue(tr.isShowing());
        double ibsat = Formula.IBsat;
        enter(tr, Formula.beta, "200");
        assertEquals(200.0, Formula.beta);
        assertNotEquals(ibsat, Formula.IBsat, "Formula.init ran");
        // A beta of 1 is below the range and is raised to betaMin.
        enter(tr, Formula.beta, "1");
        assertEquals(Formula.betaMin, Formula.beta);
    }

    @Test
    void typedCharactersKeepTheNumberRules() throws Exception {
        AppletHarness.click("Param BJT");
        Frame tr = AppletHarness.find(Frame.class, "Parámetros del Transistor");
        TextField vbe = AppletHarness.find(tr, TextField.class, new Format().formE(Formula.Vbe));
        vbe.setText("");
        // Traced one key at a time: a is dropped, the first minus is kept, the second dot is
        // dropped, the minus after 3 is dropped, e and the minus after it are kept, the second e
        // is dropped, and 5 does not fit, giving -1.23e-4 in 8 characters.
        AppletHarness.type(vbe, "a-1.2.3-e-e45");
        assertEquals("-1.23e-4", vbe.getText(), "one '.', one e, '-' first or after e, 8 at most");
        // Eight backspaces clear the eight characters, then the letters are dropped and only 0.7
        // stays.
        AppletHarness.type(vbe, "\b\b\b\b\b\b\b\babc0.7xyz");
        assertEquals("0.7", vbe.getText());
        AppletHarness.find(tr, TextField.class, new Format().formE(Formula.beta)).setText("150");
        AppletHarness.click(AppletHarness.find(tr, Button.class, "Actualizar"));
        assertEquals(150.0, Formula.beta, "the click applies");
    }

    @Test
    void theEmitterDepletionWritesNoWidthsWhenTheyAreOff() {
        BJT bjt = new BJT(20, 20, 20, 100);
        bjt.writeEjDeplWidths(false);
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(java.awt.Color.white);
        g.fillRect(0, 0, 200, 200);
        bjt.drawEjDepl(g, 10);
        // With the widths switched off, nothing black may be drawn from x = 45 to the right edge.
        assertEquals(0, AppletHarness.count(img.getSubimage(45, 0, 155, 200), java.awt.Color.black));
    }

    @Test
    void aWaveResizedWithItsTimeBaseTakesEverySample() {
        XTimeBase time = new XTimeBase(4, 0);
        YAmplitude wave = new YAmplitude(time);
        wave.reset(10);
        for (int i = 0; i < 10; i++) {
            time.push(1);
            wave.put(i);
        }
        // After ten samples on a wave reset to length 10, the last one, 9, must be at index 9.
        assertEquals(9, wave.getData()[9]);
    }

    @Test
    void stopBeforeThePanelIsShownThrowsNothing() {
        BjtRtlCenterPanel panel = new BjtRtlCenterPanel();
        panel.start();
        assertDoesNotThrow(panel::stop);
    }

    @Test
    void closeButtonAndCloseBoxHideTheFrames() throws Exception {
        AppletHarness.click("Param circuito");
        Frame ckt = AppletHarness.find(Frame.class, "Parámetros del Circuito");
        AppletHarness.click(AppletHarness.find(ckt, Button.class, "Cerrar"));
        assertFalse(ckt.isVisible());
        AppletHarness.click("Param BJT");
        Frame tr = AppletHarness.find(Frame.class, "Parámetros del Transistor");
        // A WINDOW_CLOSING event, as the close box sends, must hide the frame in the same way
        // Cerrar does.
        AppletHarness.post(new WindowEvent(tr, WindowEvent.WINDOW_CLOSING));
        assertFalse(tr.isVisible());
    }
}
