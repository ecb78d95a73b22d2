/*
 * Draws the energy band diagram: the two band edges, the intrinsic level and the Fermi level
 * across the doped region, with a label for the energy shift between its ends. The constructor
 * sets the pixel scale so the silicon gap from Si.getEg spans Eg=60 pixels below y0=20. For linear
 * doping, draw rebuilds the potential profile through the parent's potProfile and turns it into
 * pixel rows. For exponential doping, it draws straight lines whose slope comes from the log ratio
 * of the two dopings. writeStaticParams puts the fixed labels and the flat Fermi line on the
 * static image.
 */
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
	Renders the potential energy as a function
	of the distance.
*/
class Banda extends Potencial {

	private int Ei, dEi, Ef;
	private int Ev;
	private Format f;
	private int Eg;
	/**
	 * Set in potProfile as V[0] minus the last V, before V is turned into pixels.
	 */
	double dE; // E(W)-E(0) in eV, as the label shows it

	public Banda(Parametros param, CommonContainer container) {
		super(param, container);

		y0 = 20;
		Eg = 60;

		setConv( new Si().getEg(), Eg );

		Ev = y0+Eg;
		dEi = Eg/2;

		Ei = y0+Eg/2;

		f = new Format(2);
	}

	public void setConv(double maxE, int h) {
		super.setConv(maxE, h);
	}

	protected void potProfile() {
		super.potProfile();
		// Taken before the loop below rewrites V into pixel rows, so dE stays in energy units.
		dE = V[0] - V[V.length-1];

		// correct the value
		for(int i=0; i<V.length; i++) {
   			// Maps each energy to a pixel row under y0 and rounds by adding 0.5 before truncating;
   			// with yConv 50 and V[i]=0.3 the row is 20+15=35.
   			V[i] = y0 + (int) (V[i] * yConv + 0.5);
		}
    }

	protected String getTitle() {
		return "Bandas de energía";
	}

	protected void draw(Graphics g) {
		g.setColor( Color.black );

		if (param.lineal) {
			potProfile();

			// start of the valence band
			int Ec = (int)(V[0]) + Eg;

			for( int index = 1; index<V.length; index++) {

				// Conduction Band
				g.drawLine(x[index-1], (int)(V[index-1]),
								x[index],(int) (V[index]));

				// Valence Band

				g.drawLine(x[index-1], Ec,
							x[index], Ec = (int)(V[index]) + Eg);
			}

			g.drawString("E(W)-E(0) = "+f.formE(dE)+" eV",
							xT, yT);

			// Intrinsic level
			g.setColor(Color.green);
			int Ei = (int)(V[0]) + dEi;

			for(int index=1; index<x.length; index++) {
				g.drawLine(x[index-1], Ei, x[index], Ei=(int)(V[index])+dEi);
			}
		}
		else {

			// Log of the doping ratio over 10; a ratio of 1000 gives lambda of about 0.69.
			double lambda = Math.log(param.Ninicial/param.Nfinal)/10;

			if (!param.isNchannel)
				lambda = -lambda;

  			// 8.62e-5*300 is kT in eV at 300 K; times lambda*10 it is the energy drop across the
  			// region, scaled to pixels and rounded.
  			int EV = (int)(8.62e-5*300*lambda*yConv*10+.5);

			g.drawLine(coor.xS, y0,
							coor.xSR, y0-EV);

			g.drawLine(coor.xS, y0+Eg,
					coor.xSR, y0-EV+Eg);


			g.drawString("E(W)-E(0) = "+
					f.formE(8.62e-5*300*lambda*10)+" eV",
			 		xT, yT);

			// Intrinsic level
			g.setColor(Color.green);				// Ei = Ev + Eg/2
			g.drawLine(coor.xS, y0+dEi, coor.xSR, y0-EV+dEi);       
		}
	}

	protected void drawXAxis(Graphics g) {
		// The ideal region
		g.setColor( Color.gray );
		g.drawRect(0, 0, width-1, height-1);
	}

	protected void writeStaticParams(Graphics g) {
		int sign = 1;
		if (param.isNchannel)
			sign = -1;
		// Ef sits kT*ln(Ninicial/1.5E10) pixels from the Ei row, above it for nMOS (sign -1) and
		// below it for pMOS.
		Ef = Ei + sign * (int)(8.62e-5*300 *
								Math.log(param.Ninicial/1.5E10) * yConv
								+ 0.5);

		// Copies the canvas's own font into the static-image graphics so label metrics match, then
		// frees the temporary context at once.
		Graphics own = getGraphics();
		g.setFont( own.getFont() );
		own.dispose();
		FontMetrics fm = g.getFontMetrics();

		// for y alingment at baseline (without counting descent)
		int fontDescent = fm.getDescent();

		// for x alignment
		int EcStringXpos = coor.xS - 15;

		g.setColor(Color.magenta);
		g.drawString("Ef", EcStringXpos, Ef + fontDescent);
		g.drawLine(coor.xS, Ef, coor.xSR, Ef);

		g.setColor(Color.green);
		g.drawString("Ei", EcStringXpos, Ei + fontDescent);

		g.setColor(Color.black);
		g.drawString("Ec", EcStringXpos, y0 + fontDescent - 5);
		g.drawString("Ev", EcStringXpos, Ev + fontDescent + 5);
	}
}
