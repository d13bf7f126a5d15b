// Stand-in for the runtime's Lazy: an equation, evaluated in the context of a decorated node.
package common;

public interface Lazy {
	Object eval(DecoratedNode context);
}
