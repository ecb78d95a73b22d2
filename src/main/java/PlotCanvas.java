import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Plots a FunctionData: one blue curve per parameter value, labelled with its name and value,
 * the curve at the current parameter in red, and the current spot on it. The x axis runs from
 * the first to the last x and the y axis from 0 to the largest y in size, so data whose x falls
 * and whose y is negative (a P channel) is drawn with its own signs on the labels.
 */
class PlotCanvas extends Canvas {
    /** The names written at the ends of the axes. */
    static class Axes {
        String nameX = "", nameY = "";

        public void setNameX(String name) {
            nameX = name;
        }

        public void setNameY(String name) {
            nameY = name;
        }
    }

    private static final int LEFT = 52, RIGHT = 60, TOP = 20, BOTTOM = 25, TICKS = 3;
    private Axes axes = new Axes();
    private DataWrapper wrapper;
    private boolean changed = true;
    private double x0, x1, y1; // the axes run from (x0, 0) to (x1, y1)
    private Format format = new Format(2);
    private Image buffer;

    public void addData(FunctionData data) {
        wrapper = new DataWrapper(data);
        changed = true;
    }

    public DataWrapper getData() {
        return wrapper;
    }

    public Axes getAxis() {
        return axes;
    }

    /** Has the scale worked out again from the data on the next paint. */
    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /**
     * Overridden so AWT does not clear the background first. The buffered image covers the whole
     * area, which avoids flicker.
     */
    public void update(Graphics g) {
        paint(g);
    }

    public void paint(Graphics g) {
        int w = getSize().width, h = getSize().height;
        // The buffer is made again only when the size changes.
        if (buffer == null || buffer.getWidth(null) != w || buffer.getHeight(null) != h)
            buffer = createImage(w, h);
        Graphics gb = buffer.getGraphics();
        draw(gb, w, h);
        gb.dispose();
        g.drawImage(buffer, 0, 0, null);
    }

    private void scale(FunctionData data, double[] x) {
        x0 = x[0];
        x1 = x[x.length - 1];
        y1 = 0;
        for (double p : data.getParam())
            for (double xi : x)
                if (Math.abs(data.getY(xi, p)) > Math.abs(y1)) y1 = data.getY(xi, p);
        // Headroom for a current curve above the highest parameter's.
        y1 = y1 == 0 ? 1 : 1.1*y1;
        changed = false;
    }

    private int px(double x) {
        // If x0 equals x1 this is 0/0. The int cast turns the NaN into 0, so every point lands at
        // LEFT.
        return LEFT + (int) ((x - x0)/(x1 - x0)*(getSize().width - LEFT - RIGHT));
    }

    private int py(double y) {
        int h = getSize().height;
        // Example: height 200 gives a 155 px span, so y = y1 maps to 20 (TOP) and y = 0 maps to
        // 175.
        return h - BOTTOM - (int) (y/y1*(h - TOP - BOTTOM));
    }

    private void draw(Graphics g, int w, int h) {
        g.setColor(Color.white);
        g.fillRect(0, 0, w, h);
        if (wrapper == null) return;
        FunctionData data = wrapper.getFunctionData();
        double[] x = data.getX();
        // Scale is recomputed only after addData or setChanged(true).
        if (changed) scale(data, x);

        g.setColor(Color.black);
        FontMetrics fm = g.getFontMetrics();
        int ox = px(x0), oy = py(0);
        g.drawLine(ox, oy, px(x1), oy);
        g.drawLine(ox, oy, ox, py(y1));
        for (int i = 0; i <= TICKS; i++) {
            // TICKS = 3 gives four ticks, at 0, 1/3, 2/3 and all of each axis.
            double vx = x0 + i*(x1 - x0)/TICKS, vy = i*y1/TICKS;
            int tx = px(vx), ty = py(vy);
            g.drawLine(tx, oy, tx, oy + 3);
            String s = format.formE(vx);
            g.drawString(s, tx - fm.stringWidth(s)/2, oy + 3 + fm.getAscent());
            g.drawLine(ox - 3, ty, ox, ty);
            s = format.formE(vy);
            g.drawString(s, ox - 5 - fm.stringWidth(s), ty + fm.getAscent()/2);
        }
        g.drawString(axes.nameX, px(x1) + 4, oy + fm.getAscent()/2);
        g.drawString(axes.nameY, ox + 4, TOP - 6);

        g.setColor(Color.blue);
        for (double p : data.getParam()) {
            drawCurve(g, data, x, p);
            // The value is rounded to two decimals, so 1.234 is shown as 1.23.
            g.drawString(data.getNameP() + "=" + Math.round(p*100)/100.0,
                         px(x1) + 2, py(data.getY(x1, p)) + fm.getAscent()/2);
        }
        if (data.isCurrentDrawable()) {
            // The current curve is drawn after the blue ones so the red stays on top.
            g.setColor(Color.red);
            drawCurve(g, data, x, wrapper.getCurrentP());
            if (wrapper.isCurrentSpotShown())
                g.fillOval(px(wrapper.getCurrentX()) - 3, py(wrapper.getCurrentY()) - 3, 7, 7);
        }
    }

    private void drawCurve(Graphics g, FunctionData data, double[] x, double p) {
        for (int i = 1; i < x.length; i++)
            g.drawLine(px(x[i - 1]), py(data.getY(x[i - 1], p)), px(x[i]), py(data.getY(x[i], p)));
    }
}
