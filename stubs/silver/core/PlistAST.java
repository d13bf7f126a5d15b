// Stand-in for silver:core's production listAST(vals): a list value as an AST.
package silver.core;

import common.Lazy;

public class PlistAST extends NAST {
	public static final Lazy[] synthesizedAttributes = new Lazy[Init.count_syn__ON__AST];
	public static final Lazy[][] childInheritedAttributes = {new Lazy[NASTs.num_inh_attrs]};

	public PlistAST(final Object vals) {
		super(vals);
	}

	@Override
	public String getName() {
		return "silver:core:listAST";
	}

	@Override
	public Lazy[] getSynthesizedAttributes() {
		return synthesizedAttributes;
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int child) {
		return childInheritedAttributes[child];
	}
}
