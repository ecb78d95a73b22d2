/*
 * Plots the electric field across the region. For linear doping it draws a curve from the field
 * formula at each x sample and labels E(0) and E(W). For exponential doping it draws one flat
 * line. The vertical scale is set again on every draw, while firstChores centres y0 in the canvas
 * once, on the first draw.
 */
import java.awt.Color;
import java.awt.Graphics;

/**
	draws the electric field
*/
class Campo extends Lienzo10 {
	private int y1, yLo, yHi;
	private boolean firstOnly;
	private Format f = new Format(2);

	public Campo(Parametros param, CommonContainer container) {
		super(param, container);
		firstOnly = true;
	}

	protected String getTitle() {
		return "Campo eléctrico";
	}

	protected void PotProfile() {
		super.potProfile();
	}

    protected void draw(Graphics g) {
		if (firstOnly) {
			firstChores();
			firstOnly = false;
		}		

		g.setColor( Color.black );

		if (param.lineal) {
			PotProfile();

			int signo = -1;
			if (param.isNchannel)
				signo = 1;

			// pendiente del dopaje
			double m = ( param.Ninicial - param.Nfinal ) / 10;

			// Equal dopings give m=0, so the scale is set to zero and the curve lies on the axis
			// instead of passing zero to setConv.
			if (m==0)
				yConv = 0;
			else
				setConv( .025*m/(param.Ninicial-10.*m), 50);
			// Campo inicial (x=0)
			double Eant = (signo * .025 * m/param.Ninicial ) * yConv;

			for (int index = 1; index < x.length; index++) {
					// x de la iteración
					double xi = (x[index] - coor.xS) / 15.;

					// Campo en xi
					double E =  ( signo * .025 * m/(param.Ninicial-m*xi) )*
								 yConv;


				g.drawLine(x[index-1], (int)(y0-Eant),
							x[index], (int)(y0-E));
				Eant = E;
			}

			// Campo en x=0
			g.drawString("E(0) = " +
						f.formE( signo * .025 * m/param.Ninicial ) +
						" V/um",
							xT, yT);

			// Campo en x=w
			g.drawString("E(W) = " +
						f.formE( signo * .025 * m/
							(param.Ninicial-10.*m) ) +
						" V/um",
							xT, yT+20);

		}
		else {
			// Fixed scale: the field for a doping ratio of 1000 over 10 units maps to y0-3 pixels.
			setConv( .025*Math.log(1000)/10, y0-3 );

			double lambda = Math.log(param.Ninicial/param.Nfinal)/10;

			if (!param.isNchannel)
				lambda = -lambda;

			
			int E = (int)(.025*lambda*yConv);
			g.drawLine(coor.xS, y0-E,
					coor.xSR, y0-E);

			g.drawString("E = " +
						f.formE(.025*lambda) +" V/um",
							xT, yT);
      }
	}

	private void firstChores() {
		y0 = height/2;
		y1 = y0-1;
		yLo = ymax - 5;
		yHi = ymin + 5;
	}

	protected void drawXAxis(Graphics g) {
		super.drawXAxis(g);
	}
}
