// convert physical energies, positions and widths to pixels
class ScreenValue {

  // coordinate
  protected static int xn; // depletion width on n-side from junction in pixel
  protected static int xp; // depletion width on p-side from junction in pixel
  protected static int depleWidth; // total width of depletion layer in pixel

  // potential
  protected static int V0; // built-in potential
  protected static int Vn; // n-side potential
  protected static int Vp; // p-side potential
  protected static int VJ; // junction voltage
  protected static int Nd; // log-scaled donor concentration in pixel
  protected static int Na; // log-scaled acceptor concentration in pixel
  protected static int pn; // vaccum range of min-carrier on n-side in pixel
  protected static int np; // vaccum range of min-carrier on p-side in pixel
  protected static int nInjRange; // injection range of electron in pixel
  protected static int pInjRange; // injection range of hole in pixel

  // energy levels in pixel
  protected static int Ecp; // conduction band edge on p-side
  protected static int Ecn; // conduction band edge on n-side
  protected static int Evp; // valence band edge on p-side
  protected static int Evn; // valence band edge on n-side
  protected static int Efp; // p-type fermi level
  protected static int Efn; // n-type fermi level

  // energy level (relative)
  protected static int dEfp;  // p-type fermi level below Evp
  protected static int dEfn;  // n-type fermi level relative to Ecn

  // conversion factors
  private static double kx;
  private static double kV;
  private static double kN;

  /**
   * Parabolic potential across the p-side depletion layer, with x running from -xp to 0. It
   * returns 0 at x = -xp and -Vp at the junction. It divides by xp, so xp must not be zero.
   */
  public static int Vp(int x) {
    int xp = ScreenValue.xp;
    int Vp = ScreenValue.Vp;
    double g = 1 + (double)(x)/xp;
    return (int)(Vp*(1 - g*g));
  }

  /**
   * Mirror of Vp for x from 0 to xn: it gives 0 at the junction and Vn at x = xn. It needs xn to
   * be nonzero.
   */
  public static int Vn(int x) {
    int xn = ScreenValue.xn;
    int Vn = ScreenValue.Vn;
    double s = 1 - (double)(x)/xn;
    return (int)(Vn*(1 - s*s));
  }

  public static void conversionFactor() {
    int dyEg = Plot.dyEg;
    int dxSample = Plot.dxSample;

    // The equilibrium values must be computed first, because every factor below is derived from
    // them.
    PhysicalValue.calculateEquil();
    double L0;
    if (PhysicalValue.xn0 <= PhysicalValue.xp0)
      L0 = PhysicalValue.xp0;
    else L0 = PhysicalValue.xn0;
    // Scales the wider equilibrium depletion side to a quarter of dxSample, so that side fills
    // half of the half-width.
    kx = 0.25*dxSample/L0; // convert physical distance to screen distance
    kV = dyEg/PhysicalValue.Eg; // potential = dyEg for a band gap eqaul 1.12eV
    V0 = (int)(kV*PhysicalValue.V0); // convert to screen Volt
    VJ = V0; // initial depletion V is also equal to V0
    // This is Na*Nd/ni^2 with ni = 1.45e10. kN is chosen so that the log of this product maps
    // exactly onto V0 pixels.
    double n2 = PhysicalValue.Na*PhysicalValue.Nd/PhysicalValue.ni2;
    kN = V0/Math.log(n2); // energy per unit log of carrier concentration

    // log-scaled acceptor concentration
    Na = (int)(kN*Math.log(PhysicalValue.Na));
    // log-scaled donor concentration
    Nd = (int)(kN*Math.log(PhysicalValue.Nd));

    // log of number of minority carrier on p-side
    double pn2 = PhysicalValue.ni2/PhysicalValue.Na;
    // np is usually negative, because ni^2/Na is far smaller than 1 at typical doping.
    np = (int)(kN*Math.log(pn2));

    // log of number of minority carrier on n-side
    double np2 = PhysicalValue.ni2/PhysicalValue.Nd;
    pn = (int)(kN*Math.log(np2));

    xn = (int)(kx*PhysicalValue.xn0); // in screen distance
    xp = (int)(kx*PhysicalValue.xp0); // in screen distance
    depleWidth = xn + xp;

    // These ranges are refreshed in convert() once VJ changes under bias.
    nInjRange = Nd - VJ; // range of n-carrier with this much energy
    pInjRange = Na - VJ; // range of p-carrier with this much energy

    dEfp = (int)(kV*PhysicalValue.Efp);
    dEfn = (int)(kV*PhysicalValue.Efn);
  }

  public static void convert() {
    xn = (int)(kx*PhysicalValue.xn); // in screen distance
    xp = (int)(kx*PhysicalValue.xp); // in screen distance
    depleWidth = xn + xp;

    Vn = (int)(kV*PhysicalValue.Vn);
    Vp = (int)(kV*PhysicalValue.Vp);

    // The junction voltage shown is the sum of the two side drops, not a separate physical input.
    VJ = Vn + Vp;

    int yEcj = Plot.yEcj;
    int yEvj = Plot.yEvj;

    // The p-side bands are raised by Vp above the junction level and the n-side bands are lowered
    // by Vn. Efp and Efn follow their own side's band edge.
    Ecp = yEcj - Vp;
    Ecn = yEcj + Vn;
    Evp = yEvj - Vp;
    Evn = yEvj + Vn;
    Efp = Evp - dEfp;
    Efn = Ecn + dEfn;

    nInjRange = Nd - VJ; // range of n-carrier with this much energy
    pInjRange = Na - VJ; // range of p-carrier with this much energy

    // Launch limits depend on the Vn, Vp, VJ and range values set above, so this call must come
    // after them.
    particle();
    Potential.make();
  }

  public static void particle() {
    if (VJ < Na) InjHole.canLaunch(true);
    else InjHole.canLaunch(false);

    if (VJ < Nd) InjElec.canLaunch(true);
    else InjElec.canLaunch(false);

    // Launching is allowed only while the electron injection range still exceeds the p-side
    // minority range.
    if (nInjRange > np) YParticle.canLaunch(true);
    else YParticle.canLaunch(false);

    XParticle.setMin(Plot.xJ - xp);
    XParticle.setMax(Plot.xJ + xn);

    int yEcj = Plot.yEcj;
    int yEvj = Plot.yEvj;

    // The recombination limits are the band edges on each side: a particle starts at the valence
    // edge and stops at the conduction edge.
    RecElec.setMin(yEcj - Vp);
    RecElec.setMax(yEvj - Vp);
    RecHole.setMin(yEcj + Vn);
    RecHole.setMax(yEvj + Vn);

    MinElec.setY0(yEcj - Vp - np);
    MinHole.setY0(yEvj + Vn + pn);

    InjElec.setY0(yEcj + Vn - Nd);
    InjHole.setY0(yEvj - Vp + Na);

    RecElec.setX0(Plot.xJ - xp);
    RecHole.setX0(Plot.xJ + xn);
  }

  public static int getV(double volt) {
    return (int)(kV*volt);
  }

}
