package silver.langutil.unparse;

import common.DecoratedNode;
import common.Node;
import common.OriginContext;
import common.Util;

import silver.core.NAST;
import silver.core.NLocation;
import silver.reflect.util.Preflect;

/**
 * The function 'getParseTree': the parse tree that x was made from, as an AST. It follows x's
 * origins (of a decorated node, those of its node) back to the node where the chain ends, and
 * reflects that node.
 */
public final class PgetParseTree {

public static NAST invoke(final OriginContext originCtx, final Object c_x) {
	final Object x = Util.demand(c_x);
	Node tree = x instanceof DecoratedNode ? ((DecoratedNode)x).getNode() : (Node)x;

	while(tree.origin instanceof Node && !(tree.origin instanceof NLocation)) {
		tree = (Node)tree.origin;
	}

	return Preflect.invoke(originCtx, tree);
}

}
