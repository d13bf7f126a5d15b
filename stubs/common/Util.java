// Stand-in for the runtime's Util: casts, and the forcing of values that may still be thunks.
package common;

public final class Util {
	@SuppressWarnings("unchecked")
	public static <T> T uncheckedCast(final Object o) {
		return (T)o;
	}

	/**
	 * The value of o, after forcing it as long as it is a thunk.
	 */
	public static Object demand(Object o) {
		while(o instanceof Thunk) {
			o = ((Thunk<?>)o).eval();
		}
		return o;
	}

	public static Object demandIndex(final Object[] args, final int i) {
		return demand(args[i]);
	}
}
