/*
 * Tests the pnJunction applet's MainPanel: its defaults, and "Parar" then "Inicio", which unlocks
 * the choices and restarts with them. It also covers recombination streams, reuse of per-particle
 * dot records, the standalone main and pause. Panel fields v, T, Na, Nd, N and particles are read
 * directly. JunctionParticle's counters are reached by reflection.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PnJunctionTest {
    AppletHarness h;
    MainPanel panel;

    @BeforeEach
    void open() throws Exception {
        h = new AppletHarness("pnJunction", 600, 600);
        panel = ((pnJunction) h.frame.applet).mainpanel;
    }

    @AfterEach
    void close() throws Exception {
        h.close();
    }

    @Test
    void startAnimatesWithTheDefaults() throws Exception {
        assertEquals(0.4, panel.v);
        assertEquals(300.0, panel.T);
        assertEquals(4e17, panel.Na);
        assertEquals(4e17, panel.Nd);
        BufferedImage img = AppletHarness.shot(panel);
        assertTrue(AppletHarness.count(img, Color.red) > 5000, "p side drawn");
        assertTrue(AppletHarness.count(img, Color.blue) > 5000, "n side drawn");
        assertTrue(AppletHarness.moving(panel));
    }

    @Test
    void stopUnlocksAndStartRedrawsWithTheChoices() throws Exception {
        // Black pixels with every option on, for comparison once the display boxes are cleared.
        int blackWithAll = AppletHarness.count(AppletHarness.shot(panel), Color.black);
        AppletHarness.click("Parar");
        // After "Parar" the choices and boxes are enabled. After "Inicio" the chosen values are
        // applied and the choices are disabled again.
        assertFalse(AppletHarness.moving(panel));
        assertTrue(AppletHarness.find(Choice.class, "Polarización +0.4V").isEnabled());
        assertTrue(AppletHarness.find(Checkbox.class, "Recombinación").isEnabled());
        AppletHarness.choose("Polarización +0.4V", "Polarización -0.4V");
        AppletHarness.choose("T 300ºK", "T 310ºK");
        AppletHarness.choose("Na 4e+17", "Na 4e+18");
        AppletHarness.choose("Nd 4e+17", "Nd 2e+18");
        AppletHarness.check("Recombinación", false);
        AppletHarness.check("Corrientes", false);
        AppletHarness.check("Parámetros", false);
        AppletHarness.click("Inicio");
        assertEquals(-0.4, panel.v);
        assertEquals(310.0, panel.T);
        assertEquals(4e18, panel.Na);
        assertEquals(2e18, panel.Nd);
        // With "Recombinación" cleared, only 2 particle streams remain.
        assertEquals(2, panel.N, "no recombination streams");
        assertFalse(AppletHarness.find(Choice.class, "Polarización -0.4V").isEnabled());
        assertTrue(AppletHarness.moving(panel));
        int blackWithNone = AppletHarness.count(AppletHarness.shot(panel), Color.black);
        assertTrue(blackWithNone < blackWithAll - 500, "no current plot, no numbers");
    }

    @Test
    void recombinationAddsStreamsAndProfiles() throws Exception {
        AppletHarness.click("Parar");
        // At +0.2 V, N starts at 4. It is polled for up to about 10 s until it reaches 6, after
        // which particle 5 has an artist and more blue fills the profile.
        AppletHarness.choose("Polarización +0.4V", "Polarización +0.2V");
        AppletHarness.click("Inicio");
        assertEquals(4, panel.N);
        int before = AppletHarness.count(AppletHarness.shot(panel), Color.blue);
        for (int i = 0; i < 100 && panel.N < 6; i++) AppletHarness.settle(100);
        assertEquals(6, panel.N, "recombination streams started");
        assertNotNull(panel.particles[5].artist);
        AppletHarness.settle(300);
        int after = AppletHarness.count(AppletHarness.shot(panel), Color.blue);
        assertTrue(after > before + 300, "excess-carrier profile filled");
    }

    @Test
    void theDotRecordsAreReusedOnceFull() throws Exception {
        // Both counters are private. Setting them to 14995 on each particle leaves five records
        // before the limit of 15000, so the 3 s wait fills it.
        java.lang.reflect.Field count = JunctionParticle.class.getDeclaredField("particle"),
                next = JunctionParticle.class.getDeclaredField("thisparticle");
        count.setAccessible(true);
        next.setAccessible(true);
        for (int i = 0; i < panel.N; i++) {
            count.setInt(panel.particles[i], 14995);
            next.setInt(panel.particles[i], 14995);
        }
        AppletHarness.settle(3000);
        assertTrue(AppletHarness.moving(panel), "still animated once the 15000 records are full");
        assertEquals(15000, count.getInt(panel.particles[0]));
        // Once full, the count stays at 15000 and the next index wraps back below 14995.
        assertTrue(next.getInt(panel.particles[0]) < 14995, "new dots take the oldest slots");
    }

    @Test
    @SuppressWarnings("removal")
    void closingTheStandaloneWindowEndsTheProgram() throws Exception {
        pnJunction.main(new String[0]);
        AppletHarness.settle(500);
        Frame frame = AppletHarness.find(Frame.class, "pn-junction");
        int[] status = {-1};
        // A replacement SecurityManager records the System.exit status and throws instead of
        // ending the JVM; checkPermission lets everything else through.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(java.security.Permission p) {}
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            // The exit's SecurityException comes back wrapped in InvocationTargetException and is
            // ignored; status already holds the code.
            AppletHarness.post(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        } catch (java.lang.reflect.InvocationTargetException exitRefused) {
        } finally {
            // In finally, the default manager is put back and the applet in the frame is stopped,
            // whether or not the exit was seen.
            System.setSecurityManager(null);
            ((pnJunction) frame.getComponent(0)).stop();
        }
        assertEquals(0, status[0]);
    }

    @Test
    void pauseSuspendsAndContinueResumes() throws Exception {
        AppletHarness.click("Pausa");
        assertNotNull(AppletHarness.find(java.awt.Button.class, "Continuar"));
        // After "Pausa" the button reads "Continuar" and motion stops. anySuspended must report
        // false, and "Continuar" must restart the animation.
        assertFalse(AppletHarness.anySuspended(), "a paused animation can hold no AWT lock");
        assertFalse(AppletHarness.moving(panel));
        AppletHarness.click("Continuar");
        assertTrue(AppletHarness.moving(panel));
    }
}
