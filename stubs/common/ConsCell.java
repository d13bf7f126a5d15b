// Stand-in for the runtime's ConsCell: the list value, nil the empty list.
package common;

public class ConsCell {
	public static final ConsCell nil = new ConsCell(null, null);

	private final Object head;
	private final Object tail;

	public ConsCell(final Object head, final Object tail) {
		this.head = head;
		this.tail = tail;
	}

	public boolean nil() {
		return this == nil;
	}

	public Object head() {
		return Util.demand(head);
	}

	public ConsCell tail() {
		return (ConsCell)Util.demand(tail);
	}
}
