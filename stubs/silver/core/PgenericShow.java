// Stand-in for silver:core's function genericShow(x): a value as text; a tree as its production's
// name with its children in parentheses.
package silver.core;

import common.ConsCell;
import common.DecoratedNode;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.Terminal;
import common.Util;
import java.util.ArrayList;
import java.util.List;

public final class PgenericShow {
	public static StringCatter invoke(final OriginContext originCtx, final Object x) {
		return new StringCatter(show(Util.demand(x)));
	}

	private static String show(final Object x) {
		final List<String> parts = new ArrayList<>();
		if(x instanceof DecoratedNode) {
			return show(((DecoratedNode)x).getNode());
		} else if(x instanceof Node) {
			final Node n = (Node)x;
			for(int i = 0; i < n.getNumberOfChildren(); i++) {
				parts.add(show(n.getChild(i)));
			}
			return n.getName() + "(" + String.join(", ", parts) + ")";
		} else if(x instanceof ConsCell) {
			for(ConsCell l = (ConsCell)x; !l.nil(); l = l.tail()) {
				parts.add(show(l.head()));
			}
			return "[" + String.join(", ", parts) + "]";
		} else if(x instanceof Terminal) {
			return ((Terminal)x).name + "(\"" + ((Terminal)x).lexeme + "\")";
		} else if(x instanceof StringCatter) {
			return "\"" + x + "\"";
		}
		return String.valueOf(x);
	}
}
