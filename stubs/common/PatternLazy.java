// Stand-in for the runtime's PatternLazy: one pattern match, given its context and its scrutinee.
package common;

public abstract class PatternLazy<S, T> {
	public abstract T eval(DecoratedNode context, S scrutinee);
}
