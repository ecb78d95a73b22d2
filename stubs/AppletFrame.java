/*
 * Stand-in for the browser's applet host, which JDK 17 no longer has.
 * Usage: java -cp target/classes AppletFrame <AppletClass> [width height]
 * It creates the applet, shows it in a Frame of that size, calls init(), validate() and
 * start(), then shows the applet. Closing the window calls stop() and destroy() and ends the
 * program.
 */
import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AppletFrame extends Frame {
    final Applet applet;

    public AppletFrame(String name, int width, int height) throws Exception {
        super(name);
        applet = (Applet) Class.forName(name).getDeclaredConstructor().newInstance();
        applet.setPreferredSize(new Dimension(width, height));
        add("Center", applet);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                // Ends the whole JVM with status 0, which a browser's applet host would not do.
                System.exit(0);
            }
        });
        pack();
        // The applet is shown once started, so that no paint comes before start().
        applet.setVisible(false);
        setVisible(true);
        applet.init();
        validate();
        applet.start();
        applet.setVisible(true);
        validate();
    }

    public static void main(String[] args) throws Exception {
        int width = args.length > 2 ? Integer.parseInt(args[1]) : 600;
        int height = args.length > 2 ? Integer.parseInt(args[2]) : 600;
        new AppletFrame(args[0], width, height);
    }
}
