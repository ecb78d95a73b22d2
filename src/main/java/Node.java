/** circuit node identified by an index */

public class Node {
	/**
	 * The index is kept but nothing shown reads it.
	 */
	private int index;
	
	public Node(int i) {
		index = i;
	}
}
