/*
 * Draws a charge-density sketch: arrowed axes, a green block below the axis left of xMid and an
 * orange block above it right of xMid, tagged Q- and Q+ when big enough. init sizes the blocks
 * linearly and takes its voltage from the dopings through kT_q and ni_Si, while setNA and setND
 * switch the heights to a log scale against the larger doping. The static isShowingP adds doping
 * labels and the ND * x_n and NA * x_p products, with x_n and x_p supplied from outside.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

class CurveOfQ {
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
      private double x_p;
      private double x_n;

      private int x; //origin of the axes
      private int y;
      private int xMid;
      private int width;
      private int height;
      private int heightOfND;
      private int heightOfNA;
      private int widthOfdn;
      private int widthOfdp;

      private final double kT_q = 0.0259;
      private final double ni_Si = 1.45e16;
      private final double E_Si = 1.0443e-10;
      private final double q = 1.6e-19;
      Format format = new Format();
      static boolean isShowingP = false;

      public CurveOfQ(double na, double nd, double naMax, double ndMax,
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
        xMid = st_X + width / 2 - 4;
        init();
      }

      private void init() {
        Ex_Max = Ex(NA_Max, ND_Max);
        Ex_Min = Ex(NA_Min, ND_Min);
        Ex_Current = Ex(NA, ND);
        d_Max = d(NA_Min, ND_Min);
        d_Current = d(NA, ND);
        // Each side's share uses the other side's doping; the widths then scale so d_Max, the
        // width at the lowest dopings, fills width - 20 pixels.
        dn = d_Current * NA / (NA + ND);
        dp = d_Current * ND / (NA + ND);
        widthOfdn = (int)(dn * (width - 20) / d_Max);
        widthOfdp = (int)(dp * (width - 20) / d_Max);
        // A doping at its maximum fills half the height: height 120, NA 5e21 and NA_Max 1e22 give
        // 30 pixels.
        heightOfNA = (int)(NA * (height / 2) / NA_Max);
        heightOfND = (int)(ND * (height / 2) / ND_Max);
      }

      private double Ex(double na, double nd) {
        // The voltage comes from the dopings, kT_q * ln(na * nd / ni_Si^2), so no setter has to
        // run before init.
        double v = kT_q * Math.log(na * nd / (ni_Si * ni_Si));
        double ex = na * nd * v / (na + nd);
        ex = Math.sqrt(2 * q / E_Si) * Math.sqrt(ex);
        return ex;
      }

      private double d(double na, double nd) {
        return kT_q * Math.log(na * nd / (ni_Si * ni_Si)) / Ex(na, nd);
      }

      public void draw(Graphics g) {
        g.setColor(Color.black);
        g.drawLine(x, y, x + width, y);
        g.drawLine(x, y - height / 2, x, y + height / 2);
        g.drawLine(x, y - height / 2, x - 4, y - height / 2 + 4);
        g.drawLine(x, y - height / 2, x + 4, y - height / 2 + 4);
        g.drawLine(x, y + height / 2, x - 4, y + height / 2 - 4);
        g.drawLine(x, y + height / 2, x + 4, y + height / 2 - 4);
        g.drawLine(x + width, y, x + width - 4, y - 4);
        g.drawLine(x + width, y, x + width - 4, y + 4);
        g.drawString("x", x + width + 2, y + 4);
        g.setColor(Color.green);
        // A zero width is raised to 1 and kept in the field, so the block stays visible.
        if (widthOfdn == 0) widthOfdn = 1;
        g.fillRect(xMid - widthOfdn, y + 1, widthOfdn, heightOfNA);
        g.setColor(Color.orange);
        if (widthOfdp == 0) widthOfdp = 1;
        g.fillRect(xMid, y - heightOfND, widthOfdp, heightOfND);
        g.setColor(Color.black);
        g.setFont(new Font("Dialog", Font.BOLD, 12));
        // Q- and Q+ appear only on blocks at least 15 pixels each way, roughly centred inside
        // them.
        if (widthOfdn >= 15 && heightOfNA >= 15)
          g.drawString("Q-", xMid - widthOfdn / 2 - 8, y + heightOfNA / 2 + 5);
        if (widthOfdp >= 15 && heightOfND >= 15)
          g.drawString("Q+", xMid + widthOfdp / 2 - 7, y - heightOfND / 2 + 5);
        g.setColor(Color.black);
        g.setFont(new Font("TimesRoman", Font.PLAIN, 10));
        g.drawString("qN(x)", x - 30, y - height / 2 + 10);
        // The ND labels need a block 5 pixels tall and the NA label 4; the NA * x_p line is drawn
        // whenever the flag is set.
        if (isShowingP) {
          if (heightOfND >= 5)
            g.drawString("Nd = " + format.formE(ND),
                         xMid + widthOfdp + 1, y - heightOfND);
          if (heightOfNA >= 4)
            g.drawString("Na = " + format.formE(NA),
                         xMid + 1, y + heightOfNA + 9);
          if (heightOfND >= 5)
            g.drawString("Nd *  xn = " + format.formE(ND * x_n) + " cm^-2",
                          xMid + widthOfdp + 1, y - heightOfND + 10);
          g.drawString("Na *  xp = " + format.formE(NA * x_p) + " cm^-2",
                       xMid + 1,y + heightOfNA + 9 + 10);
        }
      }

      /**
       * x_n and x_p stay 0, so their products read 0, until these setters run.
       */
      public void setX_n(double value) {
        x_n = value;
      }

      public void setX_p(double value) {
        x_p = value;
      }

      public void setNA(double value) {
        NA = value;
        // Both maxima become the larger doping and the heights use a log scale over (height - 20)
        // / 2 pixels: height 120, NA 1e22 and ND 1e20 give 50 and 45.
        NA_Max = Math.max(value, ND);
        ND_Max = Math.max(value, ND);
        heightOfNA = (int)(Math.log(value) * ((height - 20) / 2) / Math.log(NA_Max));
        heightOfND = (int)(Math.log(ND) * ((height - 20) / 2) / Math.log(ND_Max));
      }

      /**
       * Same shared log scale as setNA, driven by the new ND.
       */
      public void setND(double value) {
        ND = value;
        ND_Max = Math.max(NA, value);
        NA_Max = Math.max(NA, value);
        heightOfNA = (int)(Math.log(NA) * ((height - 20) / 2) / Math.log(NA_Max));
        heightOfND = (int)(Math.log(value) * ((height - 20) / 2) / Math.log(ND_Max));
      }

      public void setNA_Max(double value) {
        NA_Max = value;
        // Back to init's linear scale, for heightOfNA only; heightOfND and the widths keep their
        // earlier values.
        heightOfNA = (int)(NA * (height / 2) / value);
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

      /**
       * Inverse of the constructor's placement, xMid = x + width / 2 - 4.
       */
      public void set_xMid(int value) {
        xMid = value;
        x = xMid + 4 - width / 2;
      }

      public void setY(int value) {
        y = value;
      }

      public void setWidthOfdn(int value) {
        widthOfdn = value;
      }

      public void setWidthOfdp(int value) {
        widthOfdp = value;
      }

      public void set_isShowingP(boolean value) {
        isShowingP = value;
      }
}
