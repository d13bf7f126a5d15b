// Stand-in for the runtime's TypeRep: a type, as a function value reports it.
package common;

public abstract class TypeRep {
}
