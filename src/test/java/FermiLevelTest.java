/*
 * Checks the FermiLevel applet's solved state at start, after each mouse handle, after the
 * material choice and under illumination, reading the applet's fields directly. The start test
 * recomputes mass action and charge balance from those fields instead of trusting the level that
 * is drawn.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Choice;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FermiLevelTest {
    AppletHarness h;
    FermiLevel app;

    @BeforeEach
    void open() throws Exception {
        h = new AppletHarness("FermiLevel", 700, 520);
        app = (FermiLevel) h.frame.applet;
    }

    @AfterEach
    void close() throws Exception {
        h.close();
    }

    void drag(int x, int y) throws Exception {
        // Press, drag and release all go to one point, so a handler that reacts to any of the
        // three sees the same position.
        AppletHarness.mouse(app, MouseEvent.MOUSE_PRESSED, x, y);
        AppletHarness.mouse(app, MouseEvent.MOUSE_DRAGGED, x, y);
        AppletHarness.mouse(app, MouseEvent.MOUSE_RELEASED, x, y);
    }

    @Test
    void startSolvesTheDefaultSilicon() {
        assertEquals(2.8e17, app.Na);
        assertEquals(1e15, app.Nd);
        assertEquals(297, app.T);
        assertEquals(1.12, app.bandGap);
        // n·p must equal ni² to a relative tolerance of one part in a million.
        assertEquals(app.ni * app.ni, app.n * app.p, 1e-6 * app.n * app.p, "mass action");
        assertTrue(app.FermiLevel < app.intrinsicLevel, "p type");
        // Ionized acceptors use gv and exp((Ea−EF)/kT); ionized donors use gc and exp((EF−Ed)/kT).
        // Their difference must match p−n within 1% of p.
        double ionizedAcceptors = app.Na / (1 + app.gv * Math.exp((app.Ea - app.FermiLevel) / app.kT));
        double ionizedDonors = app.Nd / (1 + app.gc * Math.exp((app.FermiLevel - app.Ed) / app.kT));
        assertEquals(ionizedAcceptors - ionizedDonors, app.p - app.n, 0.01 * app.p, "charge balance");
    }

    @Test
    void theHandlesChangeTheirValuesAndSolveAgain() throws Exception {
        // At mid-height of the acceptor scale Na is expected near 1e10; the tolerance of 1e10
        // accepts anything from 0 to 2e10. The Fermi level must rise as Na falls.
        int middle = (app.topPixel + app.bottomPixel) / 2;
        double ef = app.FermiLevel;
        drag(app.acceptorScalePixel + 2, middle);
        assertEquals(1e10, app.Na, 1e10, "Na at mid-scale");
        assertTrue(app.FermiLevel > ef);

        // Five pixels below the top of the donor scale, Nd exceeds 1e17 and the level moves above
        // the intrinsic one.
        drag(app.donorScalePixel + 2, app.topPixel + 5);
        assertTrue(app.Nd > 1e17);
        assertTrue(app.FermiLevel > app.intrinsicLevel, "now n type");

        double ni = app.ni;
        // Three quarters of the way along the temperature bar gives about 450 K, within 2 K, and
        // ni must grow.
        drag(app.leftTempPixel + (app.rightTempPixel - app.leftTempPixel) * 3 / 4, app.bottomPixel - 2);
        assertEquals(450, app.T, 2);
        assertTrue(app.ni > ni);

        double ed = app.Ed;
        // Just left of the band diagram, 0.8·eVHeight above the zero-eV pixel, sets Ed to 0.8 eV
        // within 0.01.
        drag(app.leftBandPixel - 2, app.zeroEVPixel + (int) (0.8 * app.eVHeight));
        assertEquals(0.8, app.Ed, 0.01);
        assertNotEquals(ed, app.Ed);
    }

    @Test
    void theMaterialChoiceSetsTheGap() throws Exception {
        BufferedImage si = AppletHarness.shot(app);
        // GaAs sets the gap to 1.42 and Ed to 1.39, 0.03 below it; Ge then sets the gap to 0.66.
        AppletHarness.choose("Si", "GaAs");
        assertEquals(1.42, app.bandGap);
        assertEquals(1.39, app.Ed, 1e-9);
        AppletHarness.choose("GaAs", "Ge");
        assertEquals(0.66, app.bandGap);
        assertFalse(AppletHarness.same(si, AppletHarness.shot(app)));
    }

    @Test
    void illuminationSplitsTheQuasiFermiLevels() throws Exception {
        // The generation-rate choice stays disabled until "iluminar" is checked.
        Choice gL = AppletHarness.find(Choice.class, "gL=1E14pares*cm-3/s");
        assertFalse(gL.isEnabled());
        BufferedImage dark = AppletHarness.shot(app);
        AppletHarness.check("iluminar", true);
        assertTrue(app.iluminado && gL.isEnabled());
        AppletHarness.choose(gL, "gL=1E18pares*cm-3/s");
        AppletHarness.choose("t_vida=1E-5s", "t_vida=1E-6s");
        assertEquals(1e18, app.G);
        assertEquals(1e-6, app.tau);
        // With gL 1E18 and a 1E-6 s lifetime, the electron quasi-Fermi level sFermiE must sit more
        // than 0.1 eV above the equilibrium level.
        assertTrue(app.sFermiE > app.FermiLevel + 0.1, "electron level rises");
        assertFalse(AppletHarness.same(dark, AppletHarness.shot(app)));
    }
}
