// Stand-in for the runtime's DecoratedNode: a node with its parent and the equations that the parent
// gave for its inherited attributes. Each result is computed once and cached here.
package common;

import common.exceptions.MissingDefinitionException;
import java.util.HashMap;
import java.util.Map;

/**
 * Decorates one node in its parent's context and caches every child, local and attribute result
 * under a string key; here forward always throws, unlike the runtime's DecoratedNode, which gives
 * a forwarding node its decorated forward tree.
 */
public class DecoratedNode {
	public final OriginContext originCtx;

	private final Node self;
	private final DecoratedNode parent;
	private final Lazy[] inheritedAttributes;
	private final Map<String, Object> cache = new HashMap<>();

	public DecoratedNode(final Node self, final DecoratedNode parent, final Lazy[] inheritedAttributes) {
		this.self = self;
		this.parent = parent;
		this.inheritedAttributes = inheritedAttributes;
		this.originCtx = new OriginContext(self, null);
	}

	public Node getNode() {
		return self;
	}

	public DecoratedNode forward() {
		throw new UnsupportedOperationException(self.getName() + " does not forward");
	}

	private Object cached(final String key, final Thunk.Evaluable<Object> compute) {
		if(!cache.containsKey(key)) {
			cache.put(key, compute.eval());
		}
		return cache.get(key);
	}

	private static Lazy find(final Lazy[] equations, final int slot) {
		return equations == null ? null : equations[slot];
	}

	private Lazy equation(final Lazy[] equations, final int slot, final String what) {
		final Lazy l = find(equations, slot);
		if(l == null) {
			throw new MissingDefinitionException(what + " " + slot + " has no equation on " + self.getName());
		}
		return l;
	}

	public Object childAsIs(final int i) {
		return self.getChild(i);
	}

	public Thunk<Object> childAsIsLazy(final int i) {
		return new Thunk<>(() -> childAsIs(i));
	}

	public DecoratedNode childDecorated(final int i) {
		return (DecoratedNode)cached("c" + i, () -> ((Node)childAsIs(i)).decorate(this, self.getChildInheritedAttributes(i)));
	}

	public Thunk<Object> childDecoratedSynthesizedLazy(final int i, final int attribute) {
		return new Thunk<>(() -> childDecorated(i).synthesized(attribute));
	}

	public Object localAsIs(final int i) {
		return cached("l" + i, () -> Util.demand(equation(self.getLocalAttributes(), i, "Local").eval(this)));
	}

	public Thunk<Object> localAsIsLazy(final int i) {
		return new Thunk<>(() -> localAsIs(i));
	}

	public DecoratedNode localDecorated(final int i) {
		return (DecoratedNode)cached("d" + i, () -> ((Node)localAsIs(i)).decorate(this, self.getLocalInheritedAttributes(i)));
	}

	/**
	 * The production's equation for the attribute, else the nonterminal's default, in this context.
	 */
	public Object synthesized(final int attribute) {
		return cached("s" + attribute, () -> {
			Lazy l = find(self.getSynthesizedAttributes(), attribute);
			if(l == null) {
				l = equation(self.getDefaultSynthesizedAttributes(), attribute, "Synthesized attribute");
			}
			return Util.demand(l.eval(this));
		});
	}

	/**
	 * The parent's equation for the attribute, in the parent's context.
	 */
	public Object inherited(final int attribute) {
		return cached("i" + attribute, () -> Util.demand(equation(inheritedAttributes, attribute, "Inherited attribute").eval(parent)));
	}

	public Thunk<Object> contextInheritedLazy(final int attribute) {
		return new Thunk<>(() -> inherited(attribute));
	}
}
