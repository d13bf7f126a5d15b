// Stand-in for the runtime's CollectionAttribute: an equation made of a base and of the pieces that
// other modules contribute; the subclass's eval joins them.
package common;

import java.util.ArrayList;
import java.util.List;

public abstract class CollectionAttribute implements Lazy {
	private Lazy base;
	private final List<Lazy> pieces = new ArrayList<>();

	public Lazy getBase() {
		return base;
	}

	public void setBase(final Lazy base) {
		this.base = base;
	}

	public List<Lazy> getPieces() {
		return pieces;
	}

	public void addPiece(final Lazy piece) {
		pieces.add(piece);
	}
}
