import java.awt.Graphics;

// Screen layout values used to place things where they are
class Plot {
    static int xL = 60;
    static int dxSample = 150;
    static int xJ = xL + dxSample;
    static int xR = xJ + dxSample;
    static int yH = 30;
    static int dySample = 30;
    /**
     * 420 px, which sizes the Potential arrays, so particle x must stay below this.
     */
    static int width  = 2*(xL+dxSample); /* Plot width */
    static int dxDepl = 30;
    static int height = 300;
    static int dyStoB = 85; /* dy from Sample to Band */
    /**
     * With defaults, yEcj = 30+30+85 = 145 and yEvj = 205.
     */
    static int yEcj =  yH + dySample + dyStoB;  /* 'yEcj' is a judge value for drawing Ec */
    static int dyEg = 60;
    static int yEvj = yEcj + dyEg; /* level y for Ev */
    static int dyBtoIV = 100; /* band to I-V */

    // Arrow heads: the tip is at (x, y), the open V is size px long and wide on each side.
    static void drawArrowUp(int x, int y, int size, Graphics g) {
        g.drawLine(x, y, x - size, y + size);
        g.drawLine(x, y, x + size, y + size);
    }

    static void drawArrowDown(int x, int y, int size, Graphics g) {
        g.drawLine(x, y, x - size, y - size);
        g.drawLine(x, y, x + size, y - size);
    }

    static void drawArrowLeft(int x, int y, int size, Graphics g) {
        g.drawLine(x, y, x + size, y - size);
        g.drawLine(x, y, x + size, y + size);
    }

    static void drawArrowRight(int x, int y, int size, Graphics g) {
        g.drawLine(x, y, x - size, y - size);
        g.drawLine(x, y, x - size, y + size);
    }

    // Dashed lines: dashes and gaps each gap px long.
    static void drawVDashedLine(int x, int y1, int y2, Graphics g, int gap) {
        for (int y = y1; y < y2; y += 2*gap)
            g.drawLine(x, y, x, Math.min(y + gap, y2));
    }

    static void drawHDashedLine(int x1, int x2, int y, Graphics g, int gap) {
        for (int x = x1; x < x2; x += 2*gap)
            g.drawLine(x, y, Math.min(x + gap, x2), y);
    }
}
