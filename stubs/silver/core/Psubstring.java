// Stand-in for silver:core's function substring(start, end, s): the characters of s from start up to
// end.
package silver.core;

import common.OriginContext;
import common.StringCatter;
import common.Util;

public final class Psubstring {
	public static StringCatter invoke(final OriginContext originCtx, final Object start, final Object end, final Object s) {
		return new StringCatter(Util.demand(s).toString().substring((Integer)Util.demand(start), (Integer)Util.demand(end)));
	}
}
