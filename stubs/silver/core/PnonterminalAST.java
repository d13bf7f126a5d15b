// Stand-in for silver:core's production nonterminalAST(prodName, children, annotations).
package silver.core;

import common.Lazy;

public class PnonterminalAST extends NAST {
	public static final Lazy[] synthesizedAttributes = new Lazy[Init.count_syn__ON__AST];
	public static final Lazy[][] childInheritedAttributes = {null, new Lazy[NASTs.num_inh_attrs], new Lazy[NASTs.num_inh_attrs]};

	public PnonterminalAST(final Object prodName, final Object children, final Object annotations) {
		super(prodName, children, annotations);
	}

	@Override
	public String getName() {
		return "silver:core:nonterminalAST";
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
