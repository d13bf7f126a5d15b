// Stand-in for silver:core's function getParsedOriginLocation(x): follows the origins of the tree x
// back; just the location where they end at one that the parser read, else nothing.
package silver.core;

import common.Node;
import common.OriginContext;
import common.Util;

public final class PgetParsedOriginLocation {
	public static NMaybe invoke(final OriginContext originCtx, final Object x) {
		Object o = ((Node)Util.demand(x)).origin;
		while(o instanceof Node && !(o instanceof NLocation)) {
			o = ((Node)o).origin;
		}
		return o instanceof NLocation ? new Pjust(false, o) : new Pnothing(false);
	}
}
