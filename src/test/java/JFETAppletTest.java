/*
 * Exercises the JFET_Applet1 applet: the cross-section canvas, the symbol canvas and the
 * PlotCanvas of output curves. These are driven by two UpDown10 arrow controls, the channel choice
 * and the physical-parameter choices. Voltages and current are read back through the plot's
 * DataWrapper and the static currentIds. plot() is looked up anew each time because the channel
 * choice swaps which PlotCanvas is visible. One test checks that two OlaDiffMethodOne instances
 * keep separate results.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JFETAppletTest {
    AppletHarness h;
    JFET_Applet1 app;
    JFETCanvas device;
    JFETCanvas1 symbol;

    @BeforeEach
    void open() throws Exception {
        h = new AppletHarness("JFET_Applet1", 460, 440);
        app = (JFET_Applet1) h.frame.applet;
        device = AppletHarness.find(JFETCanvas.class, null);
        symbol = AppletHarness.find(JFETCanvas1.class, null);
    }

    @AfterEach
    void close() throws Exception {
        h.close();
    }

    PlotCanvas plot() {
        return AppletHarness.find(PlotCanvas.class, null);
    }

    /** Holds the upper or lower arrow of the n-th UpDown10 (0: Vgs, 1: Vds) for a while. */
    void hold(int n, boolean up) throws Exception {
        UpDown10 arrows = AppletHarness.find(h.frame, UpDown10.class, null);
        // The Vds arrows are component 3 of the parent of the first UpDown10 found, so this
        // depends on the container's order of children.
        if (n == 1) arrows = (UpDown10) arrows.getParent().getComponent(3);
        // y 3 hits the upper arrow and 13 the lower one. The 500 ms hold lets the control step
        // more than once.
        int y = up ? 3 : 13;
        AppletHarness.mouse(arrows, MouseEvent.MOUSE_PRESSED, 8, y);
        Thread.sleep(500);
        AppletHarness.mouse(arrows, MouseEvent.MOUSE_RELEASED, 8, y);
    }

    /** Black pixels around the Vds battery of the cross-section. */
    int batteryInk() throws Exception {
        Point o = device.getLocationOnScreen();
        // A 17×14 pixel area at offset (150,104) of the on-screen cross-section covers the Vds
        // battery. Its black count is compared across polarities.
        BufferedImage img = AppletHarness.robot.createScreenCapture(new Rectangle(o.x + 150, o.y + 104, 17, 14));
        return AppletHarness.count(img, Color.black);
    }

    @Test
    void startShowsTheNChannelDeviceSymbolAndCurves() throws Exception {
        // The applet is expected at the harness width of 460 even though it asks for 400×400.
        assertEquals(460, app.getWidth(), "the host's size wins over resize(400,400)");
        assertTrue(AppletHarness.count(AppletHarness.shot(device), Color.blue) > 5000, "n channel");
        assertTrue(AppletHarness.count(AppletHarness.shot(symbol), Color.blue) > 50, "symbol");
        BufferedImage curves = AppletHarness.shot(plot());
        assertTrue(AppletHarness.count(curves, Color.blue) > 500);
        assertTrue(AppletHarness.count(curves, Color.red) > 100, "current curve and spot");
    }

    @Test
    void holdingTheArrowsStepsTheVoltages() throws Exception {
        DataWrapper spot = plot().getData();
        double vgs = spot.getCurrentP();
        BufferedImage cut = AppletHarness.shot(device), curves = AppletHarness.shot(plot()),
                arrow = AppletHarness.shot(symbol);
        hold(1, true);
        // Holding Vds up must bring x to at least 0.1 with a positive current. Holding Vgs down
        // must lower the parameter p by at least 0.03.
        assertTrue(spot.getCurrentX() >= 0.1, "Vds rose");
        assertTrue(spot.getCurrentY() > 0);
        hold(0, false);
        assertTrue(spot.getCurrentP() <= vgs - 0.03, "Vgs fell");
        assertFalse(AppletHarness.same(cut, AppletHarness.shot(device)), "depletion");
        assertFalse(AppletHarness.same(curves, AppletHarness.shot(plot())), "curve and spot");
        assertFalse(AppletHarness.same(arrow, AppletHarness.shot(symbol)), "arrow and readout");
        double vds = spot.getCurrentX();
        hold(1, false);
        assertTrue(spot.getCurrentX() < vds);
        hold(0, true);
    }

    @Test
    void theIdsReadoutFallsToZeroWithVds() throws Exception {
        DataWrapper spot = plot().getData();
        hold(1, true);
        assertTrue(JFET_Applet1.currentIds > 0);
        // Steps Vds down for at most eight holds, until it reaches zero. The readout currentIds
        // must then be exactly zero, not the last nonzero value.
        for (int i = 0; i < 8 && spot.getCurrentX() > 0; i++) hold(1, false);
        assertEquals(0.0, spot.getCurrentX());
        assertEquals(0.0, JFET_Applet1.currentIds, "no old Ids is left in the readout");
    }

    @Test
    void aSecondSolverLeavesTheFirstOneAlone() {
        // A second solver built with other arguments must leave the first one's yi at index 5
        // unchanged. This would fail if the instances shared result storage.
        OlaDiffMethodOne first = new OlaDiffMethodOne(0, 2e-5, 60, 0.1, -1e-3, -0.2, 3.06);
        double y5 = first.get_yi(5);
        new OlaDiffMethodOne(0, 1, 10, 2, -1e-3, -0.2, 3.06);
        assertEquals(y5, first.get_yi(5));
    }

    @Test
    void theChannelChoiceSwapsDeviceBatteriesAndPlot() throws Exception {
        PlotCanvas nPlot = plot();
        int ink = batteryInk();
        AppletHarness.choose("canal N", "canal P");
        PlotCanvas pPlot = plot();
        // "canal P" must show a different PlotCanvas, hide the N one and give negative Vds values.
        // The battery area must hold the same black count as before, so nothing of the old
        // polarity remains drawn.
        assertNotSame(nPlot, pPlot);
        assertFalse(nPlot.isShowing());
        assertTrue(pPlot.getData().getFunctionData().getX()[1] < 0, "Vds runs negative");
        assertTrue(AppletHarness.count(AppletHarness.shot(device), Color.red) > 5000, "p channel");
        assertEquals(ink, batteryInk(), "the old polarity is erased");
        AppletHarness.choose("canal P", "canal N");
        // Switching back must bring the very same N plot object back.
        assertSame(nPlot, plot());
        assertEquals(ink, batteryInk());
    }

    @Test
    void thePhysicalParametersRedrawTheCurves() throws Exception {
        // "Parámetros Físicos" reveals the Idss, Lambda and Vto choices. Each change is compared
        // with the capture taken just before it, so every one of them must alter the curves.
        AppletHarness.click("Parámetros Físicos");
        assertTrue(AppletHarness.find(java.awt.Choice.class, "Idss=0.4 mA").isShowing());
        BufferedImage before = AppletHarness.shot(plot());
        AppletHarness.choose("Idss=0.4 mA", "Idss=0.48 mA");
        BufferedImage idss = AppletHarness.shot(plot());
        assertFalse(AppletHarness.same(before, idss));
        AppletHarness.choose("Lambda=0.00", "Lambda=0.08");
        BufferedImage lambda = AppletHarness.shot(plot());
        assertFalse(AppletHarness.same(idss, lambda));
        AppletHarness.choose("Vto=-2.0", "Vto=-1.8");
        assertFalse(AppletHarness.same(lambda, AppletHarness.shot(plot())));
        AppletHarness.click("Ocultar Parámetros");
        assertFalse(AppletHarness.find(java.awt.Choice.class, "Idss=0.48 mA").isShowing());
    }
}
