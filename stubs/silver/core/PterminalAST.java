// Stand-in for silver:core's production terminalAST(terminalName, lexeme, location).
package silver.core;

import common.Lazy;

public class PterminalAST extends NAST {
	public static final Lazy[] synthesizedAttributes = new Lazy[Init.count_syn__ON__AST];
	public static final Lazy[] localAttributes = new Lazy[Init.count_local__ON__silver_core_terminalAST];
	public static final String[] occurs_local = new String[Init.count_local__ON__silver_core_terminalAST];

	public PterminalAST(final Object terminalName, final Object lexeme, final Object location) {
		super(terminalName, lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:core:terminalAST";
	}

	@Override
	public Lazy[] getSynthesizedAttributes() {
		return synthesizedAttributes;
	}

	@Override
	public Lazy[] getLocalAttributes() {
		return localAttributes;
	}
}
