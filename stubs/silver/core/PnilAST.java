// Stand-in for silver:core's production nilAST() of ASTs.
package silver.core;

import common.Lazy;

public class PnilAST extends NASTs {
	public static final Lazy[] synthesizedAttributes = new Lazy[Init.count_syn__ON__ASTs];

	@Override
	public String getName() {
		return "silver:core:nilAST";
	}

	@Override
	public Lazy[] getSynthesizedAttributes() {
		return synthesizedAttributes;
	}
}
