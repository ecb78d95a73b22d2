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
}
