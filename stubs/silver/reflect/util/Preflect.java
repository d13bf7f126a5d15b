// Stand-in for silver:reflect:util's function reflect(x): a tree as an AST. A node becomes a
// nonterminalAST whose origin is that node, a terminal a terminalAST, a list value a listAST.
package silver.reflect.util;

import common.ConsCell;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.Terminal;
import common.Util;
import java.util.ArrayList;
import java.util.List;
import silver.core.NAST;
import silver.core.PconsAST;
import silver.core.PlistAST;
import silver.core.PnilAST;
import silver.core.PnonterminalAST;
import silver.core.PterminalAST;

public final class Preflect {
	public static NAST invoke(final OriginContext originCtx, final Object x) {
		final Object o = Util.demand(x);
		final List<Object> values = new ArrayList<>();
		if(o instanceof Terminal) {
			final Terminal t = (Terminal)o;
			return new PterminalAST(new StringCatter(t.name), new StringCatter(t.lexeme), t.location);
		} else if(o instanceof Node) {
			final Node n = (Node)o;
			for(int i = 0; i < n.getNumberOfChildren(); i++) {
				values.add(n.getChild(i));
			}
			// This stub leaves annotations empty; silver's reflect reflects them.
			final NAST ast = new PnonterminalAST(new StringCatter(n.getName()), reflectAll(originCtx, values), new PnilAST());
			ast.origin = n;
			return ast;
		}
		// Other values are cast as lists here, so a string throws; silver gives a stringAST.
		for(ConsCell l = (ConsCell)o; !l.nil(); l = l.tail()) {
			values.add(l.head());
		}
		return new PlistAST(reflectAll(originCtx, values));
	}

	private static Object reflectAll(final OriginContext originCtx, final List<Object> values) {
		Object asts = new PnilAST();
		for(int i = values.size() - 1; i >= 0; i--) {
			asts = new PconsAST(invoke(originCtx, values.get(i)), asts);
		}
		return asts;
	}
}
