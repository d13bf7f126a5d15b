// Stand-in for silver:core's nonterminal Location.
package silver.core;

import common.Node;

public abstract class NLocation extends Node {
	protected NLocation(final Object... children) {
		super(children);
	}
}
