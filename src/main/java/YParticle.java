/**
 * A vertical particle with one static launch flag. getVctSize allows 1.4 times the steps needed to
 * cross dyEg at four pixels per step, multiplied by getNoOfPtls, or zero when launching is off.
 */
abstract class YParticle extends Particle {

  public boolean canLaunch() { return launchable; }
  public static void canLaunch(boolean flag) { launchable = flag; }

  public int getVctSize() {
    if (canLaunch()) {
      double t = Plot.dyEg/(double)speed; // time to cross the band gap height
      return (int)(1.4*t*getNoOfPtls());
    }
    else return 0;
  }

  protected static int speed = 4;
  protected static boolean launchable;
}
