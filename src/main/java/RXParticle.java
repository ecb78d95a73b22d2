/**
 * Particle moving in the +x direction (left to right).
 */

abstract class RXParticle extends XParticle {

    /** Is out when x is greater (more right) than max */
    public boolean isOut() {
	return x > max;
    }
    /** Is in when x is right of min */
    public boolean isIn() {
	return x > min;
    }    
    public void move() {
	x += speed;
    }

}
