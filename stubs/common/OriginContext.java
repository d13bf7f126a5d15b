// Stand-in for the runtime's OriginContext: the node whose equation is running, and the notes that
// the equation adds to the origins of what it builds.
package common;

public final class OriginContext {
	public final Node lhs;
	public final Object notes;

	public OriginContext(final Node lhs, final Object notes) {
		this.lhs = lhs;
		this.notes = notes;
	}
}
