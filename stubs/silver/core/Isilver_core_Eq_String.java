// Stand-in for silver:core's instance Eq String: eq compares two strings.
package silver.core;

import common.NodeFactory;
import common.OriginContext;
import common.Util;

public class Isilver_core_Eq_String {
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return Util.demandIndex(args, 0).toString().equals(Util.demandIndex(args, 1).toString());
			}
		};
	}
}
