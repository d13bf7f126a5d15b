// Stand-in for silver:core's function lookup(key, pairs): just the second of the first pair whose
// first equals the key, else nothing.
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Util;

public final class Plookup {
	public static NMaybe invoke(final OriginContext originCtx, final Isilver_core_Eq_String eq, final Object key, final Object pairs) {
		for(ConsCell l = (ConsCell)Util.demand(pairs); !l.nil(); l = l.tail()) {
			final Ppair p = (Ppair)l.head();
			if((Boolean)eq.getMember_eq().invoke(originCtx, new Object[] {key, p.getChild(0)}, null)) {
				return new Pjust(false, p.getChild(1));
			}
		}
		return new Pnothing(false);
	}
}
