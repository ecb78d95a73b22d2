/*
 * Drives App10 through AppletHarness: open starts it in a 400 by 600 frame and takes the first
 * shown Container, whose five canvases and Parametros the tests read, and close stops it and
 * disposes every window. Each test works a control as a user would, through the event queue, and
 * then checks the parameter fields and screenshots of the canvases.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class App10Test {
    AppletHarness h;
    Container view;
    Parametros param;

    @BeforeEach
    void open() throws Exception {
        h = new AppletHarness("App10", 400, 600);
        view = AppletHarness.find(Container.class, null);
        param = view.perfil.param;
    }

    @AfterEach
    void close() throws Exception {
        h.close();
    }

    /**
     * The order matters: assertRedrawn takes an index into this array, so tocho is 0 and bandas is
     * 4.
     */
    Canvas[] canvases() {
        return new Canvas[] {view.tocho, view.perfil, view.campo, view.potencial, view.bandas};
    }

    BufferedImage[] shots() throws Exception {
        Canvas[] c = canvases();
        BufferedImage[] img = new BufferedImage[c.length];
        for (int i = 0; i < c.length; i++) img[i] = AppletHarness.shot(c[i]);
        return img;
    }

    /**
     * Passes only if every canvas from index from onward looks different from its earlier shot;
     * canvases before from may change or not.
     */
    void assertRedrawn(BufferedImage[] before, int from) throws Exception {
        BufferedImage[] after = shots();
        for (int i = from; i < after.length; i++)
            assertFalse(AppletHarness.same(before[i], after[i]), "canvas " + i + " redrawn");
    }

    @Test
    void startDrawsTheFiveCanvasesWithTheDefaults() throws Exception {
        // The defaults that the later tests change: an N channel, the exponential profile,
        // Ninicial 1e17 and Nfinal 1e15.
        assertTrue(param.isNchannel);
        assertFalse(param.lineal);
        assertEquals(1e17, param.Ninicial);
        assertEquals(1e15, param.Nfinal);
        for (Canvas c : canvases()) {
            assertTrue(c.isShowing());
            assertTrue(AppletHarness.count(AppletHarness.shot(c), Color.black) > 100);
        }
        // More than 3000 blue pixels on tocho marks the N channel; pMOS drops this below 100 in
        // the test further down.
        assertTrue(AppletHarness.count(AppletHarness.shot(view.tocho), Color.blue) > 3000);
        assertTrue(AppletHarness.count(AppletHarness.shot(view.bandas), Color.green) > 100);
    }

    @Test
    void mainShowsTheSameView() throws Exception {
        App10.main(new String[0]);
        AppletHarness.settle(500);
        Frame frame = AppletHarness.find(Frame.class, "Semiconductor no homogéneo");
        Container own = AppletHarness.find(frame, Container.class, null);
        // main builds its own Container in a separate frame, so the applet's instance must not be
        // the one found.
        assertNotSame(view, own);
        assertTrue(own.bandas.isShowing());
        assertTrue(AppletHarness.count(AppletHarness.shot(own.tocho), Color.blue) > 3000);
    }

    @Test
    void theButtonsHideAndShowTheirCanvas() throws Exception {
        // Each button toggles its canvas, so three clicks hide all three and a fourth click shows
        // bandas again, while perfil stays up.
        AppletHarness.click("Campo");
        AppletHarness.click("Potencial");
        AppletHarness.click("Bandas");
        assertFalse(view.campo.isVisible() || view.potencial.isVisible() || view.bandas.isVisible());
        assertTrue(view.perfil.isShowing());
        AppletHarness.click("Bandas");
        assertTrue(view.bandas.isShowing());
    }

    @Test
    void pMOSFlipsSignsAndColours() throws Exception {
        BufferedImage[] before = shots();
        AppletHarness.choose("nMOS", "pMOS");
        assertFalse(param.isNchannel);
        BufferedImage tocho = AppletHarness.shot(view.tocho);
        assertTrue(AppletHarness.count(tocho, Color.blue) < 100);
        assertRedrawn(before, 0);
    }

    @Test
    void linealSwitchesTheProfileEverywhereAndLabelsTheBandsInEV() throws Exception {
        BufferedImage[] before = shots();
        AppletHarness.choose("Exponencial", "Lineal");
        assertTrue(param.lineal);
        assertRedrawn(before, 1);
        // With the profile linear, the test expects bandas.dE to be 0.0259 times ln 100, about
        // 0.119, within 0.002.
        assertEquals(0.0259 * Math.log(100), view.bandas.dE, 0.002);
    }

    @Test
    void theLinearChargeLabelsOfAPChannelTakeTheSignsOfTheirArrows() {
        param.lineal = true;
        param.isNchannel = false;
        java.util.List<String> labels = new java.util.ArrayList<>();
        BufferedImage img = new BufferedImage(400, 120, BufferedImage.TYPE_INT_RGB);
        // Carga draws into a throwaway image through a Graphics that records each drawString, so
        // the charge labels can be read in the order they are drawn.
        new Carga(param, view).draw(new javax.swing.DebugGraphics(img.getGraphics()) {
            public void drawString(String s, int x, int y) {
                labels.add(s);
            }
        });
        assertTrue(labels.get(0).startsWith("Q = -"), "blue arrow down at x = 0: " + labels);
        assertFalse(labels.get(1).startsWith("Q = -"), "red arrow up at x = W: " + labels);
    }

    @Test
    void theDopingChoicesRebuildTheFinalListAndTheValues() throws Exception {
        // The Choice is found by the item it shows, so it must be looked up while it still reads
        // Nfinal=1E15.
        Choice nFinal = AppletHarness.find(Choice.class, "Nfinal=1E15");
        BufferedImage perfil = AppletHarness.shot(view.perfil);
        AppletHarness.choose("Ninicial=1E17", "Ninicial=3E15");
        assertEquals(3e15, param.Ninicial);
        assertEquals(3, nFinal.getItemCount());
        AppletHarness.choose("Nfinal=1E15", "Nfinal=3E15");
        assertEquals(3e15, param.Nfinal);
        // Going back to 1E15 leaves two items, and the selection and param.Nfinal both fall back
        // to 1E15, although 3E15 was chosen just before.
        AppletHarness.choose("Ninicial=3E15", "Ninicial=1E15");
        assertEquals(2, nFinal.getItemCount());
        assertEquals("Nfinal=1E15", nFinal.getSelectedItem());
        assertEquals(1e15, param.Nfinal);
        AppletHarness.choose("Ninicial=1E15", "Ninicial=5E17");
        assertEquals(8, nFinal.getItemCount());
        assertFalse(AppletHarness.same(perfil, AppletHarness.shot(view.perfil)));
    }

    @Test
    void draggingTheBlockMovesItInEveryCanvas() throws Exception {
        BufferedImage[] before = shots();
        Coor coor = view.perfil.coor;
        int x = coor.xS;
        int y = view.potencial.getHeight() / 2;
        // A drag from x + 20 to x + 60 moves the block by the same 40 pixels the mouse moved,
        // wherever the press starts.
        AppletHarness.drag(view.potencial, x + 20, y, x + 60, y);
        assertEquals(x + 40, coor.xS);
        assertRedrawn(before, 0);
        // A drag 260 pixels to the left overshoots, and xS must stop exactly at coor.xmin.
        AppletHarness.drag(view.tocho, x + 60, y / 2, x - 200, y / 2);
        assertEquals(coor.xmin, coor.xS, "held inside the left limit");
    }
}
