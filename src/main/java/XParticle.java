/**
 * A particle crossing the depletion region horizontally between the shared min and max. getVctSize
 * allows 1.4 times the steps needed to cross depleWidth at six pixels per step, multiplied by
 * getNoOfPtls.
 */
abstract class XParticle extends Particle {

    public static void setMin(int i) {
        min = i;
    }

    public static void setMax(int i) {
        max = i;
    }

    public int getVctSize() {
        if (canLaunch()) {
            double t = ScreenValue.depleWidth/(double)speed; // time for cross depletion
            return (int)(1.4*t*getNoOfPtls());
        }
        else return 0;
    }

    protected static int speed = 6;
    protected static int min;
    protected static int max;

}
