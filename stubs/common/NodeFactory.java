// Stand-in for the runtime's NodeFactory: a function value.
package common;

public abstract class NodeFactory<T> {
	public abstract T invoke(OriginContext originCtx, Object[] args, Object[] namedArgs);

	/**
	 * The function's type; null where the function does not say.
	 */
	public TypeRep getType() {
		return null;
	}
}
