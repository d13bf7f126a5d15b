// Stand-in for the runtime's Node: a production applied to its children. A production class hands
// its equation tables to DecoratedNode through the getters below; null where it has none.
package common;

public abstract class Node {
	/**
	 * What this node was made from: another node, or, for a node the parser built, the location it
	 * was read at (a silver.core.NLocation). null when it has neither.
	 */
	public Object origin;

	private final Object[] children;

	protected Node(final Object... children) {
		this.children = children;
	}

	public abstract String getName();

	public int getNumberOfChildren() {
		return children.length;
	}

	/**
	 * Child i, forced.
	 */
	public Object getChild(final int i) {
		return Util.demand(children[i]);
	}

	/**
	 * No production here forwards.
	 */
	public boolean hasForward() {
		return false;
	}

	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inheritedAttributes) {
		return new DecoratedNode(this, parent, inheritedAttributes);
	}

	/**
	 * Decorates this node with no inherited attributes, then asks for the attribute.
	 */
	public Object synthesized(final int attribute) {
		return decorate(TopNode.singleton, null).synthesized(attribute);
	}

	public Lazy[] getSynthesizedAttributes() {
		return null;
	}

	/**
	 * The equations that the nonterminal gives every production that has none of its own.
	 */
	public Lazy[] getDefaultSynthesizedAttributes() {
		return null;
	}

	public Lazy[] getChildInheritedAttributes(final int child) {
		return null;
	}

	public Lazy[] getLocalAttributes() {
		return null;
	}

	public Lazy[] getLocalInheritedAttributes(final int local) {
		return null;
	}
}
