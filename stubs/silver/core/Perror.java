// Stand-in for silver:core's function error(message): it fails with the message.
package silver.core;

import common.OriginContext;
import common.Util;

public final class Perror {
	public static Object invoke(final OriginContext originCtx, final Object message) {
		throw new RuntimeException(Util.demand(message).toString());
	}
}
