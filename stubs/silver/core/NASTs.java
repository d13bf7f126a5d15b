// Stand-in for silver:core's nonterminal ASTs, a list of ASTs: the tables that its productions share.
package silver.core;

import common.Node;

public abstract class NASTs extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__ASTs;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[Init.count_syn__ON__ASTs];

	protected NASTs(final Object... children) {
		super(children);
	}
}
