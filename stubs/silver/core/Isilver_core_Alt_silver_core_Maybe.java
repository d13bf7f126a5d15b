// Stand-in for silver:core's instance Alt Maybe: alt(a, b) is a when it is a just, else b; b is
// forced only then.
package silver.core;

import common.NodeFactory;
import common.OriginContext;
import common.Util;

public class Isilver_core_Alt_silver_core_Maybe {
	public NodeFactory<NMaybe> getMember_alt() {
		return new NodeFactory<NMaybe>() {
			@Override
			public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final NMaybe a = (NMaybe)Util.demandIndex(args, 0);
				return a instanceof Pjust ? a : (NMaybe)Util.demandIndex(args, 1);
			}
		};
	}
}
