/*
 * Draws the charge density as arrows, red pointing up for positive charge and blue pointing down
 * for negative charge, with the channel type choosing which end is which. For linear doping it
 * adds a log-scaled curve between the two end arrows, and each end gets its own value label. For
 * exponential doping it draws two arrows of equal length and one label. firstChores measures the
 * font once, on whichever of drawXAxis or draw runs first, guarded by firstTime.
 */
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
	renders the charge density (as a diagram!)
*/
class Carga extends Lienzo10 {
	private double yConvS;
	private int bulk;
	private Format f;
	private int xS, yB1, yB2;
	private boolean firstTime;
	private int sw;

	public Carga(Parametros param, CommonContainer container) {
		super(param, container);
		y0 = 50;
		// Integer division: with y0=50, y0*2/3 is 33, so yConv is 33/ln(1E12), about 1.19.
		yConv = y0*2/3/Math.log(1E12);
		// y0/2 is 25 here, so the second scale is 25/ln(1E22).
		yConvS = y0/2/Math.log(1E22);
		f = new Format(2);
		firstTime = true;
	}

	private void firstChores(Graphics g) {
		FontMetrics fm = g.getFontMetrics();
		int h = fm.getHeight();

		sw = fm.stringWidth("Qg=" + f.formE(param.es))+3;
		yB1 = y0-5;
		yB2 = y0+h+1;
	}

	private void setxy() {
		xS = coor.xS+1;
	}

	protected void drawXAxis(Graphics g) {
		super.drawXAxis(g);
		setxy();
		if (firstTime) {
			firstChores(g);
			firstTime = false;
		}
	}

	protected String getTitle() {
		return "Densidad de carga";
	}
	public void draw(Graphics g) {
		if (firstTime) {
			firstChores(g);
			firstTime = false;
		}

		if (param.lineal) {
			super.potProfile();

			// pendiente del dopaje
			double m = ( param.Ninicial - param.Nfinal ) / 10;

			// Equal dopings give m=0, so the scale is set to zero rather than taking the log of
			// zero.
			if (m==0)
				yConv = 0;
			else
				setConv( Math.log(
							param.es*
							Math.pow( 250*m/param.Nfinal,2)/.025
						),50);

			// signo becomes -1 for nMOS, which flips Qant and every curve point, so nMOS plots
			// below the axis and pMOS above it.
			int signo = 1;
			// Carga inicial (x=0)
			double Qant =  param.es *
								Math.pow
									( 250 * m/param.Ninicial,2)/.025;

			// cargas en los medios inicial y final
			double Q0 =  param.es *  250 * m/param.Ninicial;
			double Qw =  param.es *  250 * m/param.Nfinal;

			// mirar si es canal n o p
			if (param.isNchannel) {
				signo = -1;
				Qant = -Qant;

				g.setColor(Color.red);
				g.drawLine(coor.xS, y0,
							coor.xS, y0 - (int)(Math.log(Q0)*yConv));
				Plot.drawArrowUp(coor.xS, y0 - (int)(Math.log(Q0)*yConv), 2, g);
				g.drawString("Q = " +
							f.formE( Q0  ) +
							" q/cm2",
								coor.xS + 10, y0-10);

				g.setColor(Color.blue);
				g.drawLine(coor.xSR, y0,
							coor.xSR, y0 + (int)(Math.log(Qw)*yConv));
				Plot.drawArrowDown(coor.xSR, y0 + (int)(Math.log(Qw)*yConv), 3, g);
				g.drawString("Q = " +
							f.formE( -Qw) +
							" q/cm2",
								coor.xSR + 10, y0-10);
			}
			else {

				g.setColor(Color.blue);
				g.drawLine(coor.xS, y0,
							coor.xS, y0 + (int)(Math.log(Q0)*yConv));
				Plot.drawArrowDown(coor.xS, y0 + (int)(Math.log(Q0)*yConv), 2, g);
				g.drawString("Q = " +
							f.formE( -Q0  ) +
							" q/cm2",
								coor.xS + 10, y0-10);

				g.setColor(Color.red);
				g.drawLine(coor.xSR, y0,
							coor.xSR, y0 - (int)(Math.log(Qw)*yConv));
				Plot.drawArrowUp(coor.xSR, y0 - (int)(Math.log(Qw)*yConv), 3, g);
				g.drawString("Q = " +
							f.formE( Qw) +
							" q/cm2",
								coor.xSR + 10, y0-10);
			}
			for (int index=1; index < x.length; index++) {

				// x de la iteración
				double xi = (x[index] - coor.xS)/15.;

				// carga de la iteración
				double Q =  signo * param.es *
							Math.pow
								( 250 * m / (param.Ninicial-m*xi) ,2) 
							/.025;
       
				

				// Math.abs keeps the log defined after the sign flip; signo puts the sign back on
				// the pixel offset.
				g.drawLine(x[index-1], y0 - (int)(signo*Math.log(Math.abs(Qant))*yConv),
							x[index], y0 - (int)(signo*Math.log(Math.abs(Q))*yConv));
				Qant = Q;
			}
		}
		else {
			// Carga inicial = carga final
			double Q = 25*param.es *
						Math.log(param.Ninicial/param.Nfinal);
			// The arrow length in pixels: es cancels out, leaving 50*ln(ratio)/ln(1000), so a
			// ratio of 1000 gives 50 pixels.
			int Qn = (int)( 2*Q/ Math.log(1000) /param.es);

			if (param.isNchannel) {
				g.setColor(Color.red);
				g.drawLine(coor.xS, y0, 
							coor.xS, y0 - Qn);
					Plot.drawArrowUp(coor.xS, y0 - Qn, 3, g);

				g.setColor(Color.blue);
				g.drawLine(coor.xSR, y0, 
									coor.xSR, y0 + Qn);
				Plot.drawArrowDown(coor.xSR, y0 + Qn, 3, g);
			}
			else {
                g.setColor(Color.blue);
				g.drawLine(coor.xS, y0, 
							coor.xS, y0 + Qn);
					Plot.drawArrowDown(coor.xS, y0 + Qn, 3, g);
                
				g.setColor(Color.red);
				g.drawLine(coor.xSR, y0, 
									coor.xSR, y0 - Qn);
				Plot.drawArrowUp(coor.xSR, y0 - Qn, 3, g);
			}
			g.setColor(Color.black);
			g.drawString("Q = " +
								f.formE( Q ) +
								" q/cm2",
			 						xT, yT);
		}
    }
}
