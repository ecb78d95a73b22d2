import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.TextComponent;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

/**
 * Starts an applet in AppletFrame, as the README does, and works its controls as a user does:
 * each gesture goes through the event queue, and what is checked is read off the screen.
 */
class AppletHarness {
    final AppletFrame frame;
    /**
     * Built once and kept for every test; the static helpers use it, so a harness must be made
     * before they are called.
     */
    static Robot robot;

    AppletHarness(String name, int width, int height) throws Exception {
        frame = new AppletFrame(name, width, height);
        if (robot == null) robot = new Robot();
        settle(500);
    }

    /**
     * The first wait drains queued events, the sleep lets animation threads run, and the second
     * wait drains the repaints they posted.
     */
    static void settle(int ms) throws Exception {
        robot.waitForIdle();
        Thread.sleep(ms);
        robot.waitForIdle();
    }

    /** Threads that Thread.stop ended: one killed inside an AWT lock leaves the event queue waiting. */
    static final java.util.List<Thread> stopped = new java.util.Vector<>();

    static {
        // Only ThreadDeath is recorded; any other uncaught exception is printed and fails no test.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            if (e instanceof ThreadDeath) stopped.add(t); else e.printStackTrace();
        });
    }

    /**
     * The applet is stopped and destroyed before its windows go, and every window is disposed,
     * including frames main opened, so the next test's find sees none of them.
     */
    void close() throws Exception {
        frame.applet.stop();
        frame.applet.destroy();
        for (Window w : Window.getWindows()) w.dispose();
        settle(200);
        // Copied and cleared before the throw, so one failing test does not fail the next.
        Object[] ended = stopped.toArray();
        stopped.clear();
        if (ended.length > 0) throw new AssertionError("ended by Thread.stop: " + java.util.Arrays.toString(ended));
    }

    /**
     * The first component of that type, in any open window, whose label or item is the text;
     * with no text, the first one shown.
     */
    static <T extends Component> T find(Class<T> type, String text) {
        for (Window w : Window.getWindows()) {
            if (w.isDisplayable() && type.isInstance(w) && text.equals(textOf(w))) return type.cast(w);
            T found = w.isDisplayable() ? find(w, type, text) : null;
            if (found != null) return found;
        }
        // Fails rather than returning null, naming what was sought.
        throw new AssertionError("no " + type.getSimpleName() + " " + text);
    }

    static <T extends Component> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            // With no text only a showing component matches, so hidden ones such as a swapped-out
            // canvas are passed over; with text, visibility is not checked.
            if (type.isInstance(child) && (text == null ? child.isShowing() : text.equals(textOf(child))))
                return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String textOf(Component c) {
        if (c instanceof Button) return ((Button) c).getLabel();
        if (c instanceof Checkbox) return ((Checkbox) c).getLabel();
        // A Choice is known by its selected item, so after a choose it must be found by the new
        // one.
        if (c instanceof Choice) return ((Choice) c).getSelectedItem();
        if (c instanceof Frame) return ((Frame) c).getTitle();
        if (c instanceof TextComponent) return ((TextComponent) c).getText();
        if (c instanceof Label) return ((Label) c).getText();
        return null;
    }

    static void post(AWTEvent e) throws Exception {
        // Dispatched on the event thread and waited for, then settled so repaints are on screen
        // before any shot.
        EventQueue.invokeAndWait(() -> ((Component) e.getSource()).dispatchEvent(e));
        settle(150);
    }

    static void click(String label) throws Exception {
        click(find(Button.class, label));
    }

    static void click(Button b) throws Exception {
        post(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    static void check(String label, boolean state) throws Exception {
        Checkbox c = find(Checkbox.class, label);
        // setState fires no ItemEvent, so one is posted by hand; the same holds for Choice.select
        // below.
        c.setState(state);
        post(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, label,
                state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
    }

    /** Picks the item in the Choice that shows the current text. */
    static void choose(String current, String item) throws Exception {
        choose(find(Choice.class, current), item);
    }

    static void choose(Choice c, String item) throws Exception {
        c.select(item);
        post(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
    }

    static void mouse(Component c, int id, int x, int y) throws Exception {
        // Always button 1 with a click count of 1.
        post(new MouseEvent(c, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK,
                x, y, 1, false, MouseEvent.BUTTON1));
    }

    /** Presses at (x1, y1), drags to (x2, y2) and releases there. */
    static void drag(Component c, int x1, int y1, int x2, int y2) throws Exception {
        mouse(c, MouseEvent.MOUSE_PRESSED, x1, y1);
        // One step at the integer midpoint, so a handler sees a drag between the press and the
        // end.
        mouse(c, MouseEvent.MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2);
        mouse(c, MouseEvent.MOUSE_DRAGGED, x2, y2);
        mouse(c, MouseEvent.MOUSE_RELEASED, x2, y2);
    }

    /** Clicks at the end of the field and types the text on the keyboard, a key a character. */
    static void type(TextField f, String text) throws Exception {
        Point p = f.getLocationOnScreen();
        // Real key strokes need focus; clicking 4 px from the right end puts the caret after any
        // text.
        robot.mouseMove(p.x + f.getWidth() - 4, p.y + f.getHeight() / 2);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        settle(300);
        for (char c : text.toCharArray()) {
            int key = KeyEvent.getExtendedKeyCodeForChar(c);
            robot.keyPress(key);
            robot.keyRelease(key);
        }
        settle(300);
    }

    static BufferedImage shot(Component c) throws Exception {
        robot.waitForIdle();
        // Reads the screen itself, so anything covering the component shows in the shot.
        return robot.createScreenCapture(new Rectangle(c.getLocationOnScreen(), c.getSize()));
    }

    /** Whether what the component shows changes within 400 ms. */
    static boolean moving(Component c) throws Exception {
        BufferedImage a = shot(c);
        settle(400);
        return !same(a, shot(c));
    }

    static boolean same(BufferedImage a, BufferedImage b) {
        // Different sizes count as different.
        if (a.getWidth() != b.getWidth() || a.getHeight() != b.getHeight()) return false;
        for (int y = 0; y < a.getHeight(); y++)
            for (int x = 0; x < a.getWidth(); x++)
                if (a.getRGB(x, y) != b.getRGB(x, y)) return false;
        return true;
    }

    /** Whether a thread stands suspended, where it may hold a lock that AWT waits for. */
    static boolean anySuspended() {
        return java.util.Arrays.stream(java.lang.management.ManagementFactory.getThreadMXBean()
                .dumpAllThreads(false, false)).anyMatch(java.lang.management.ThreadInfo::isSuspended);
    }

    static int count(BufferedImage img, Color color) {
        int n = 0;
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++)
                if ((img.getRGB(x, y) & 0xffffff) == (color.getRGB() & 0xffffff)) n++;
        return n;
    }
}
