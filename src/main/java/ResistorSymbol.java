/*
 * A Passive element drawn as a solid rectangle; each construction increments the shared static
 * total and names the instance "R" plus that running count.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

public class ResistorSymbol
	extends Passive {

	private int id;
	public static int total;

	public ResistorSymbol(int x, int y, int width, int height) {
		super(x, y, width, height);
		prepare();
		total++;
		id = total;
		setName("R" + id);
	}

	public void draw(Graphics g) {
		Point pt = getLocation();
		Dimension d = getSize();

		// drawn as a filled rectangle
		g.fillRect(pt.x, pt.y, d.width, d.height);
	}

}
