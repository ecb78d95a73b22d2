/*
 * Draws text and arrow overlays over the drawn background. display labels depletion widths, doping
 * and log-density levels. helper marks each side's barrier with arrows, prints a legend plus V0
 * and V, then dashes the reference levels. Every position comes from Plot layout and ScreenValue
 * coordinates, so those must already be converted for the current bias.
 */
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

class Parameter {
    public static void display(Graphics g, Format f) {
	/* This method is called after drawing the backgroud */
	FontMetrics fm = g.getFontMetrics();
	int D = fm.getDescent();
	int A = fm.getAscent();
	// xp label starts at the p-side depletion edge; lifting its baseline by the descent keeps it
	// above the sample top.
	int x = Plot.xJ - ScreenValue.xp, y;
	String str;
	int h = fm.getHeight();
	
	g.setColor(Color.black);
	/* for xp and xn */
	y = Plot.yH - D;
	str = "xp = "+f.formE(PhysicalValue.xp)+" cm";
	g.drawString(str, x , y);
	x = Plot.xJ + ScreenValue.xn;
	str = "xn = "+f.formE(PhysicalValue.xn)+" cm";
	// xn label sits at the n-side edge, one ascent below the sample bottom, so it hangs
	// underneath.
	y = Plot.yH + Plot.dySample + A;
	g.drawString(str, x , y);
	/* for Na and Nd */
	g.setColor(Color.white);
	str = "Na="+PhysicalValue.Na+"/cm3";
	String str2 = "Nd="+PhysicalValue.Nd+"/cm3";
	y = Plot.yH + (Plot.dySample + D)/2;
	x = Plot.xL + Plot.dxSample/10;
	// Subtracting its width right-aligns the Nd text a tenth of the sample width inside xR.
	int x2 = Plot.xR - Plot.dxSample/10 - fm.stringWidth(str2);
	g.drawString(str, x , y);
	g.drawString(str2, x2 , y);

	y = ScreenValue.Evp + ScreenValue.Na / 3;
	str = "ln(Na)";
	g.drawString(str, x , y);
	str = "ln(Nd)";
	x2 = Plot.xR - Plot.dxSample/5 - fm.stringWidth(str);
	y = ScreenValue.Ecn - ScreenValue.Nd / 3;
	g.drawString(str, x2 , y);

	g.setColor(Color.black);
	// Arrows span the drawn Na and Nd heights, inset 2 px at each end.
	VertArrow.draw(g, x-2, ScreenValue.Evp+2, ScreenValue.Evp+ScreenValue.Na-2, true, h);
	VertArrow.draw(g, x2-2, ScreenValue.Ecn-2, ScreenValue.Ecn-ScreenValue.Nd+2, true, h);

	str = "ln(np)";
	g.drawString(str, Plot.xL + 3 , ScreenValue.Ecp - ScreenValue.np - 2);
	str = "ln(pn)";
	g.drawString(str, Plot.xR-fm.stringWidth(str)-2 , ScreenValue.Evn + fm.getHeight() + 3);
    }

    public static void helper(Graphics g, double V) {
	g.setColor(Color.darkGray);
	/* This method is called after drawing the backgroud */
	FontMetrics fm = g.getFontMetrics();
	int h = fm.getHeight();
	int D = fm.getDescent();
	int dy = 4;
	int x = Plot.xJ + ScreenValue.xn + dy;
	int y0 = ScreenValue.Ecp;
	int y1 = ScreenValue.Ecn - ScreenValue.Nd;
	int y = (y0+y1)/2 + D;
	// Screen y grows downward, so this arrow appears only when the n-side level Ecn - Nd lies
	// above Ecp.
	if (y1<y0) {
	    VertArrow.draw(g, x, y0, y1, true, h);
	    g.drawString("ln(Nn)", x + dy, y);
	}
	y1 = ScreenValue.Ecn - 1;
	// A barrier arrow is drawn only when Ecn lies below Ecp; y0++ and Ecn - 1 keep its ends off
	// the band lines.
	if (y1 > y0) {
	    y0++;
	    VertArrow.draw(g, x, y0, y1, false, h);
	    y = (y0+y1)/2 + D;
	    g.drawString("V0 - V", x + dy, y);
	}

	x = Plot.xJ - ScreenValue.xp - dy;
	/** for Na **/
	y0 = ScreenValue.Evn;
	y1 = ScreenValue.Evp + ScreenValue.Na;
	y = (y0+y1)/2 + D;
	String str = "ln(Np)";
	int xText = x - dy - fm.stringWidth(str);
	// Mirrors the n side: the Np arrow appears only when Evp + Na lies below Evn.
	if (y1>y0) {
	    VertArrow.draw(g, x, y1, y0, true, h);
	    g.drawString(str, xText , y);
	}
	y1 = ScreenValue.Evp + 1; //y1 at top
	y = (y1+y0)/2 + D;
	/*  For V0 - V */
	str = "V0 - V";
	xText = x - dy - fm.stringWidth(str);
	if (y1 < y0) {
	    VertArrow.draw(g, x, y1, y0-1, false, h);
	    g.drawString(str, xText , y);
	}

	x = 10;
	y0 = Plot.yEvj + ScreenValue.Na;
	y = y0 + h;
	g.drawString("Nn = nº de electrones inyectados", x , y);
	g.drawString("Np = nº de huecos inyectados", x , y += h);
	g.drawString("Na,Nd = concentración aceptora,donadora", x, y += h);
	str = "Para pasar de 'V' a 'ln(N)', multiplicar por 'q/kT' ";
	// Going back up 2h puts the conversion note and voltages in a second column 200 px right,
	// beside the first legend line.
	g.drawString(str, x + 200, y -= 2*h);
	Format f = new Format(5);
	str = "V0 = "+f.formE(PhysicalValue.V0)+"    ";
	
	str = str + "V = "+f.formE(V)+" Voltios";
	g.drawString(str, x + 200, y += h);
	horiDashedLine(g);
    }

    public static void horiDashedLine(Graphics g) {
	g.setColor(Color.black);
	int x  = Plot.xJ - ScreenValue.xp;
	int x2 = Plot.xR;
	int dx = 4;

	int y = ScreenValue.Ecp;
	for (int i=x; i<x2; i=i+dx) {
	    // i advances twice per pass: inside drawLine's arguments, which Java evaluates left to
	    // right, giving an i to i+dx dash, and again in the update, giving 4 px dashes and 4 px
	    // gaps.
	    g.drawLine(i, y, i=i+dx, y);
	}
	x  = Plot.xJ + ScreenValue.xn;
	x2 = Plot.xL;
	y = ScreenValue.Evn;
	for (int i=x; i>x2; i=i-dx) {
	    // Same dashing, running leftward along Evn.
	    g.drawLine(i, y, i=i-dx, y);
	}
    }
}
