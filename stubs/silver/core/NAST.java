// Stand-in for silver:core's nonterminal AST: the tables that its productions share, sized once
// every module's Init has taken its slots.
package silver.core;

import common.Lazy;
import common.Node;

public abstract class NAST extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__AST;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[Init.count_syn__ON__AST];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[Init.count_syn__ON__AST];

	protected NAST(final Object... children) {
		super(children);
	}

	@Override
	public Lazy[] getDefaultSynthesizedAttributes() {
		return defaultSynthesizedAttributes;
	}
}
