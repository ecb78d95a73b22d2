/*
 * Contract for objects that paint themselves onto a supplied Graphics.
 */
import java.awt.Graphics;

interface Drawable {
	void draw(Graphics g);
}
