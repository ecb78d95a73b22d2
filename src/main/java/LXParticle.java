/**
 * Particle moving in the -x direction (right to left).
 */

abstract class LXParticle extends XParticle {

    /** Is out when x is smaller (more left) than min */
    public boolean isOut() {
	// Leaving is strictly past min, so a particle exactly at min still counts as inside.
	return x < min;
    }
    /** Is in when x is left of max */
    public boolean isIn() {
	return x < max;
    }
    public void move() {
	// Speed is subtracted each tick, so it must stay positive for leftward motion.
	x -= speed;
    }

}
