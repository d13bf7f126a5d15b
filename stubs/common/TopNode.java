// Stand-in for the runtime's TopNode: the context above every tree, with no node and no parent.
package common;

public final class TopNode {
	public static final DecoratedNode singleton = new DecoratedNode(null, null, null);
}
