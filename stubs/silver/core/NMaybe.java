// Stand-in for silver:core's nonterminal Maybe.
package silver.core;

import common.Node;

public abstract class NMaybe extends Node {
	protected NMaybe(final Object... children) {
		super(children);
	}
}
