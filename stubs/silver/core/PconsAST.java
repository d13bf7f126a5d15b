// Stand-in for silver:core's production consAST(h, t) of ASTs.
package silver.core;

import common.Lazy;

public class PconsAST extends NASTs {
	public static final Lazy[] synthesizedAttributes = new Lazy[Init.count_syn__ON__ASTs];
	public static final Lazy[][] childInheritedAttributes = {new Lazy[NAST.num_inh_attrs], new Lazy[NASTs.num_inh_attrs]};
	public static final Lazy[] localAttributes = new Lazy[Init.count_local__ON__silver_core_consAST];
	public static final String[] occurs_local = new String[Init.count_local__ON__silver_core_consAST];

	public PconsAST(final Object h, final Object t) {
		super(h, t);
	}

	@Override
	public String getName() {
		return "silver:core:consAST";
	}

	@Override
	public Lazy[] getSynthesizedAttributes() {
		return synthesizedAttributes;
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int child) {
		return childInheritedAttributes[child];
	}

	@Override
	public Lazy[] getLocalAttributes() {
		return localAttributes;
	}
}
