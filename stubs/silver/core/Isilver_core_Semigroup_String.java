// Stand-in for silver:core's instance Semigroup String: append joins two strings.
package silver.core;

import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;

public class Isilver_core_Semigroup_String {
	public NodeFactory<StringCatter> getMember_append() {
		return new NodeFactory<StringCatter>() {
			@Override
			public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new StringCatter(Util.demandIndex(args, 0).toString() + Util.demandIndex(args, 1));
			}
		};
	}
}
