// Stand-in for silver:core's instance Functor Maybe: map(f, just(x)) is just(f(x)), f applied only
// when the value is asked for; map(f, nothing) is nothing.
package silver.core;

import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;

public class Isilver_core_Functor_silver_core_Maybe {
	public NodeFactory<NMaybe> getMember_map() {
		return new NodeFactory<NMaybe>() {
			@Override
			public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final NMaybe m = (NMaybe)Util.demandIndex(args, 1);
				if(!(m instanceof Pjust)) {
					return m;
				}
				final NodeFactory<?> f = (NodeFactory<?>)Util.demandIndex(args, 0);
				return new Pjust(false, new Thunk<>(() -> f.invoke(originCtx, new Object[] {((Pjust)m).getChild__G_0()}, null)));
			}
		};
	}
}
