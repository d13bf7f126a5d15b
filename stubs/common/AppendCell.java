// Stand-in for the runtime's AppendCell: the joining of two lists.
package common;

public final class AppendCell {
	public static ConsCell append(final ConsCell l, final ConsCell r) {
		return l.nil() ? r : new ConsCell(l.head(), append(l.tail(), r));
	}
}
