/*
 * Draws a small E(x) sketch: arrowed axes and two lines meeting heightOfE_Current pixels below the
 * axis at xMid, reaching widthOfdn pixels left and widthOfdp right. init fills the field,
 * depletion widths and pixel sizes from the dopings and Vbi, while calculation only rescales the
 * height between the fields at Vbi and at V0; the setters rerun one or the other. The Emax label
 * shows only while the static isShowingP, shared by all instances, is set.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

class CurveOfEx {
	private double NA;
	private double ND;
	private double NA_Max;
	private double ND_Max;
	private double NA_Min;
	private double ND_Min;
        private double Ex_Max; //  maximum field
        private double Ex_Min; //  minimum field
        private double Ex_Current; //  current field
        private double d_Max; //   maximum depletion width
        private double d_Current; //   current depletion width
        private double dn; //   n-side depletion width
        private double dp; //   p-side depletion width
        private double Vbi;
        private double V0;
        private double epsilonr = 11.8;   //相对介电常数

	private int x; //origin of the axes
	private int y;
	private int xMid;
	private int width;
	private int height;
	private int heightOfE_Current;
	private int widthOfdn;
	private int widthOfdp;

	private final double kT_q = 0.0259;
	private final double ni_Si = 1.45e16;
	private final double E_Si = 1.0443e-10;
	private final double q = 1.6e-19;
	private Format format = new Format();
        static boolean isShowingP = false;

	public CurveOfEx(double na, double nd, double naMax, double ndMax,
                         double naMin, double ndMin, int st_X, int st_Y,
			 int wdt, int hgt) {
            NA = na;
            ND = nd;
            NA_Max = naMax;
            ND_Max = ndMax;
            NA_Min = naMin;
            ND_Min = ndMin;
            x = st_X;
            y = st_Y;
            width = wdt;
            height = hgt;
            // xMid sits 4 pixels left of the axis centre, as setX and set_xMid also keep it: x 20
            // and width 100 give xMid 66.
            xMid = st_X + width / 2 - 4;
            init();
	}

	/**
	 * Until setVbi has run Vbi is 0, so Ex gives 0, d gives 0/0 = NaN, and the int casts turn the
	 * height and widths into 0.
	 */
	private void init() {
            Ex_Max = Ex(NA_Max, ND_Max);
            Ex_Min = Ex(NA_Min, ND_Min);
            Ex_Current = Ex(NA, ND);
            d_Max = d(NA_Min, ND_Min);
            d_Current = d(NA, ND);
            // Each side gets the share of the other side's doping: NA 1e22 and ND 1e21 give dn
            // 10/11 and dp 1/11 of d_Current.
            dn = d_Current * NA / (NA + ND);
            dp = d_Current * ND / (NA + ND);
            heightOfE_Current = (int)(Ex_Current * height / Ex_Max);
            // Full d_Max maps to width - 20 pixels; d_Max uses the lowest dopings because d
            // shrinks as either doping grows.
            widthOfdn = (int)(dn * (width - 20) / d_Max);
            widthOfdp = (int)(dp * (width - 20) / d_Max);
	}

	private double Ex(double na, double nd) {
            // Field is sqrt(3.2e-19 / (epsilonr * 8.855e-12) * na * nd * Vbi / (na + nd)), where
            // 3.2e-19 is 2 * q.
            double temp = 3.2e-19 / (epsilonr * 8.855e-12);
            temp = Math.sqrt(temp);
            double ex = na * nd * Vbi / (na + nd);
            ex = temp * Math.sqrt(ex);
            return ex;
	}

	private double Ex(double na, double nd, double v) {
            double temp = 3.2e-19 / (epsilonr * 8.85e-12);
            temp = Math.sqrt(temp);
            double ex = na * nd * v / (na + nd);
            ex = temp * Math.sqrt(ex);
            return ex;
	}

	private double d(double na, double nd) {
            return Vbi / Ex(na, nd);
	}

	private double d(double na, double nd, double v) {
            // d = v / Ex, which grows with the square root of v.
            return v / Ex(na, nd, v);
	}

	public void draw(Graphics g) {
            g.setColor(Color.black);
            g.drawLine(x, y, x, y + height);
            g.drawLine(x, y, x + width, y);
            g.drawLine(x, y + height, x - 4, y + height - 4);
            g.drawLine(x, y + height, x + 4, y + height - 4);
            g.drawLine(x + width, y, x + width - 4, y - 4);
            g.drawLine(x + width, y, x + width - 4, y + 4);
            g.drawLine(xMid, y + heightOfE_Current, xMid - widthOfdn, y);
            g.drawLine(xMid, y + heightOfE_Current, xMid + widthOfdp, y);
            g.setFont(new Font("TimesRoman", Font.PLAIN, 10));
            g.drawString("x", x + width + 2, y + 4);
            if (isShowingP) {
              // Negated and divided by 100 for the V/cm label.
              g.drawString("Emax = " + format.formE(-Ex_Current / 100.0)
                           +" V/ cm", xMid + 2, y + heightOfE_Current + 9);
            }
            g.drawString("E(x)", x - 24, y + height - 5);
	}

	public void set_epsilonr(double epsilon) {
            epsilonr = epsilon;
            calculation();
	}

	public void setNA(double value) {
            NA = value;
            init();
	}

	public void setND(double value) {
            ND = value;
            init();
	}

	public void setNA_Max(double value) {
            NA_Max = value;
            init();
	}

	public void setND_Max(double value) {
            ND_Max = value;
            init();
	}

	public void setNA_Min(double value) {
            NA_Min = value;
            init();
	}

	public void setND_Min(double value) {
            ND_Min = value;
            init();
	}

	public void setX(int value) {
            x = value;
            xMid = x + width / 2 - 4;
	}

	public void setY(int value) {
          y = value;
        }

	/**
	 * setVbi and setV0 redo only the height; the widths change through init, run by the doping
	 * setters, or through the width setters.
	 */
	public void setVbi(double value) {
            Vbi = value;
            calculation();
	}

	public void setV0(double value) {
            V0 = value;
            calculation();
	}

	public void setWidthOfdn(int value) {
          widthOfdn = value;
        }

	public void setWidthOfdp(int value) {
          widthOfdp = value;
        }

	public void set_xMid(int value) {
            xMid = value;
            x = xMid + 4 - width / 2;
	}

	private void calculation() {
            Ex_Max = Ex(NA, ND, V0);
            Ex_Current = Ex(NA, ND, Vbi);
            // Height is the field ratio over height - 10 pixels: V0 = 4 * Vbi gives a ratio of
            // 0.5, so height 100 gives 45.
            heightOfE_Current = (int)(Ex_Current * (height - 10) / Ex_Max);
	}

        public void set_isShowingP(boolean value) {
          isShowingP = value;
        }

	/**
	 * The next init or calculation overwrites this value.
	 */
	public void setEx_max(double value) {
            Ex_Max = value;
	}
}
