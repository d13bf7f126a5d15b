// Stand-in for silver:langutil's function showOriginInfoChain(x): the origins of the tree x as text,
// for error messages: each node's production, then where the chain ends.
package silver.langutil;

import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import silver.core.NLocation;
import silver.core.PgenericShow;

public final class PshowOriginInfoChain {
	public static StringCatter invoke(final OriginContext originCtx, final Object x) {
		final StringBuilder chain = new StringBuilder();
		Object o = Util.demand(x);
		while(o instanceof Node && !(o instanceof NLocation)) {
			chain.append(((Node)o).getName()).append(" <- ");
			o = ((Node)o).origin;
		}
		return new StringCatter(chain + (o == null ? "no origin" : "parsed at " + PgenericShow.invoke(originCtx, o)));
	}
}
