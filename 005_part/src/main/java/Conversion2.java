import java.util.Enumeration;
import java.util.Vector;

/**
 * Linear scale between physical values and screen pixels. toPhys is kept as the reciprocal of
 * toScr.
 */
public class Conversion2 {
    private double toScr, toPhys;
    private double fillFactor = 1.0;

    public Conversion2() {
        setPhysToScr(1.0);
    }

    public Conversion2(double f) {
        setPhysToScr(f);
    }


    public int toScr(double physVal) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel, e.g. 3.25
        // gives 3 and 3.5 gives 4. A negative result such as -1.7 becomes -1.2, which truncates to
        // -1.
        return (int) (toScr * physVal + 0.5);
    }

    public int[] toScr(double[] physVal) {
        int result[] = new int[physVal.length];
        for (int i = 0; i < physVal.length; i++)
            result[i] = (int) (toScr * physVal[i] + 0.5);
        return result;
    }

    public Vector toScr(Vector physVal) {
        if (physVal == null) return null;

        Vector result = new Vector(physVal.size());
        for (Enumeration e = physVal.elements(); e.hasMoreElements(); ) {
            int scrVal = toScr(((Double) e.nextElement()).doubleValue());
            result.addElement(new Integer(scrVal));
        }
        return result;
    }

    public int toScr(int physVal) {
        return (int) (toScr * physVal + 0.5);
    }

    public int[][] toScr(double[][] physVal) {
        int result[][] = new int[physVal.length][];
        for (int i = 0; i < physVal.length; i++)
            result[i] = this.toScr(physVal[i]);
        return result;
    }

    public void toScr(Vector physVal, Vector scrVal) {
        if (physVal == null) {
            System.out.println("Physical Vector is null in Conversion.toScrY()");
            return;
        } else {
            int i;
            Enumeration e = physVal.elements();
            // scrVal is cleared and refilled in place. When physVal is null, scrVal is left
            // untouched.
            scrVal.removeAllElements();
            while (e.hasMoreElements()) {
                Double val = (Double) e.nextElement();
                i = (int) (toScr * val.doubleValue() + 0.5);
                scrVal.addElement(new Integer(i));
            }
        }
    }

    public double toPhys(int scrVal) {
        return (toPhys * scrVal);
    }

    public void setPhysToScr(double f) {
        // A zero factor is ignored and the previous scale is kept.
        if (f != 0.0) {
            toScr = f;
            toPhys = 1.0 / f;
        }
    }

    public void setFactor(int scrLimit, double physLimit) {
        // The fill factor leaves a margin. For example, 400 px over a range of 10 with fill 0.9
        // gives 36 px per unit. If toScr comes out zero, toPhys keeps its old value.
        toScr = fillFactor * scrLimit / physLimit;
        if (toScr != 0.0) {
            toPhys = 1.0 / toScr;
        }
    }

    public void setFactor(int scrLimit, FloatRange physLimit) {
        setFactor(scrLimit, physLimit.max - physLimit.min);
    }

    public void setFactor(IntRange scrLimit, FloatRange physLimit) {
        setFactor(scrLimit.max - scrLimit.min, physLimit.max - physLimit.min);
    }

    public void setFillFactor(double f) {
        if (f > 0.0 && f <= 1.0) {
            // The scale is changed by the ratio to the previous fill. Going from 0.9 to 0.8
            // multiplies toScr by 0.8/0.9.
            double ff = f / fillFactor;
            fillFactor = f;
            toScr *= ff;
            if (toScr != 0.0) {
                toPhys = 1.0 / toScr;
            }
        }
    }

    public double getFillFactor() {
        return fillFactor;
    }
}
