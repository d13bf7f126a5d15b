// Stand-in for the runtime's Thunk: a value that is computed once, when it is first asked for.
package common;

public class Thunk<T> {
	public interface Evaluable<T> {
		T eval();
	}

	private Evaluable<T> body;
	private T value;

	public Thunk(final Evaluable<T> body) {
		this.body = body;
	}

	public T eval() {
		if(body != null) {
			value = body.eval();
			body = null;
		}
		return value;
	}

	/**
	 * The node under the decorated node that t gives.
	 */
	public static Thunk<Node> transformUndecorate(final Thunk<DecoratedNode> t) {
		return new Thunk<>(() -> t.eval().getNode());
	}
}
