/*
 * Drives the BiasedPN applet through its battery control, checkboxes, buttons and doping choices.
 * It checks the static state in PhysicalValue, Property and Battery, and counts pixels in captures
 * of the panel. Each test opens a fresh harness window and closes it afterwards. Static fields can
 * outlast the window, so tests that change doping or checkboxes set them back before ending.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BiasedPNTest {
    AppletHarness h;
    BiasedPNPanel panel;
    Battery battery;

    @BeforeEach
    void open() throws Exception {
        // The harness comes first because both lookups search the components it has put on screen.
        h = new AppletHarness("BiasedPN", 600, 620);
        panel = AppletHarness.find(BiasedPNPanel.class, null);
        battery = AppletHarness.find(Battery.class, null);
    }

    @AfterEach
    void close() throws Exception {
        h.close();
    }

    void dragBias(int dy) throws Exception {
        // The press lands two pixels below the battery's current value and moves by dy from there;
        // the bias test shows that a negative dy, an upward drag, makes the voltage positive.
        int y = battery.getValue() + 2;
        AppletHarness.drag(battery, 5, y, 5, y + dy);
        // Gives the recomputed plots time to reach the screen before a test captures them.
        AppletHarness.settle(200);
    }

    @Test
    void startShowsTheEquilibriumPlots() throws Exception {
        // At start the bias is exactly zero and the depletion edge xn equals its equilibrium value
        // xn0, compared with exact equality.
        assertEquals(0.0, battery.getVolt());
        assertEquals(PhysicalValue.xn0, PhysicalValue.xn);
        BufferedImage img = AppletHarness.shot(panel);
        assertTrue(AppletHarness.count(img, Color.red) > 2000, "p side");
        assertTrue(AppletHarness.count(img, Color.blue) > 2000, "n side");
        assertTrue(AppletHarness.count(img, Color.green) > 500, "charge plot");
        assertTrue(AppletHarness.moving(panel), "carriers animated");
    }

    @Test
    void theBatteryChangesTheBiasAndInicioResetsIt() throws Exception {
        BufferedImage before = AppletHarness.shot(panel);
        // A 30-pixel upward drag gives a forward bias. The depletion edge must then move below
        // xn0, and the captured drawing must differ from the one before.
        dragBias(-30);
        double forward = battery.getVolt();
        assertTrue(forward > 0);
        assertTrue(PhysicalValue.xn < PhysicalValue.xn0, "depletion narrows");
        assertFalse(AppletHarness.same(before, AppletHarness.shot(panel)));

        // A press and release 20 pixels below the value steps the voltage down once. A press at
        // the top, held for 300 ms, must then raise it above that lower value.
        int y = battery.getValue() + 20;
        AppletHarness.mouse(battery, MouseEvent.MOUSE_PRESSED, 5, y);
        AppletHarness.mouse(battery, MouseEvent.MOUSE_RELEASED, 5, y);
        assertTrue(battery.getVolt() < forward, "a click below steps back");
        double back = battery.getVolt();
        AppletHarness.mouse(battery, MouseEvent.MOUSE_PRESSED, 5, 5);
        AppletHarness.settle(300);
        AppletHarness.mouse(battery, MouseEvent.MOUSE_RELEASED, 5, 5);
        assertTrue(battery.getVolt() > back, "a held arrow steps on");

        // "Inicio" must put both the voltage and xn back to their exact starting values.
        AppletHarness.click("Inicio");
        assertEquals(0.0, battery.getVolt());
        assertEquals(PhysicalValue.xn0, PhysicalValue.xn);
    }

    @Test
    void theCheckboxesChooseTheStreams() throws Exception {
        // With both carrier boxes cleared nothing moves. With "huecos" back on and "difusión" as
        // the only stream kind left, holes still move. Clearing "difusión" too stops everything
        // again.
        AppletHarness.check("electrones", false);
        AppletHarness.check("huecos", false);
        assertFalse(AppletHarness.moving(panel));
        AppletHarness.check("huecos", true);
        AppletHarness.check("arrastre", false);
        AppletHarness.check("recombinación", false);
        assertTrue(AppletHarness.moving(panel), "hole diffusion alone");
        AppletHarness.check("difusión", false);
        assertFalse(AppletHarness.moving(panel));
        // Re-checks every box cleared above, so the test ends with all streams on.
        for (String s : new String[] {"arrastre", "difusión", "recombinación", "electrones"})
            AppletHarness.check(s, true);
    }

    @Test
    void ayudaAndParametrosToggleTheirOverlays() throws Exception {
        BufferedImage plain = AppletHarness.shot(panel);
        // Each click on "Ayuda" flips Property.showHelp. "Parámetros" sets showParam and changes
        // the drawing, "Ocultar" clears it, and the "Parámetros" button must still be there
        // afterwards.
        AppletHarness.click("Ayuda");
        assertTrue(Property.showHelp);
        AppletHarness.click("Ayuda");
        assertFalse(Property.showHelp);
        AppletHarness.click("Parámetros");
        assertTrue(Property.showParam);
        assertFalse(AppletHarness.same(plain, AppletHarness.shot(panel)));
        AppletHarness.click("Ocultar");
        assertFalse(Property.showParam);
        assertNotNull(AppletHarness.find(Button.class, "Parámetros"));
    }

    @Test
    void theDopingChoicesRecomputeAndKeepRecombinationOnThePSide() throws Exception {
        double v0 = PhysicalValue.V0;
        // Na 1E15 with Nd 1E19 must raise the built-in voltage V0 above its default. A 200-pixel
        // upward drag can then push the bias past 0.7 V.
        AppletHarness.choose("Na = 1E16", "Na = 1E15");
        AppletHarness.choose("Nd = 1E16", "Nd = 1E19");
        assertEquals(1e15, PhysicalValue.Na);
        assertEquals(1e19, PhysicalValue.Nd);
        assertTrue(PhysicalValue.V0 > v0);
        dragBias(-200);
        assertTrue(battery.getVolt() > 0.7);
        // The strip comes from one RecElec. Each of 200 new instances must have its x inside that
        // strip, inclusive at both edges.
        Rectangle strip = new RecElec().getRect();
        for (int i = 0; i < 200; i++) {
            RecElec e = new RecElec();
            assertTrue(e.x >= strip.x && e.x <= strip.x + strip.width, "electron inside its strip");
        }
        // Puts the default doping back for the tests that follow.
        AppletHarness.choose("Na = 1E15", "Na = 1E16");
        AppletHarness.choose("Nd = 1E19", "Nd = 1E16");
    }
}
