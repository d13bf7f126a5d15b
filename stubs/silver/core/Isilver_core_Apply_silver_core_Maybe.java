// Stand-in for silver:core's instance Apply Maybe: ap(just(f), just(x)) is just(f(x)), f applied only
// when the value is asked for; otherwise nothing, and x is not forced when there is no f.
package silver.core;

import common.NodeFactory;
import common.OriginContext;
import common.Util;

public class Isilver_core_Apply_silver_core_Maybe {
	public NodeFactory<NMaybe> getMember_ap() {
		return new NodeFactory<NMaybe>() {
			@Override
			public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final NMaybe mf = (NMaybe)Util.demandIndex(args, 0);
				if(!(mf instanceof Pjust)) {
					return mf;
				}
				final Object f = ((Pjust)mf).getChild__G_0();
				return new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(originCtx, new Object[] {f, args[1]}, null);
			}
		};
	}
}
