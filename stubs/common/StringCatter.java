// Stand-in for the runtime's StringCatter: the string value.
package common;

public final class StringCatter {
	private final String s;

	public StringCatter(final String s) {
		this.s = s;
	}

	@Override
	public String toString() {
		return s;
	}
}
