// Stand-in for silver:core's function fromMaybe(default, maybe); the default is forced only when the
// maybe is nothing.
package silver.core;

import common.OriginContext;
import common.Util;

public final class PfromMaybe {
	public static Object invoke(final OriginContext originCtx, final Object otherwise, final Object maybe) {
		final Object m = Util.demand(maybe);
		return m instanceof Pjust ? ((Pjust)m).getChild__G_0() : Util.demand(otherwise);
	}
}
