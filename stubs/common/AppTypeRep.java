// Stand-in for the runtime's AppTypeRep: a type constructor applied to one argument type.
package common;

public class AppTypeRep extends TypeRep {
	public final TypeRep constructor;
	public final TypeRep argument;

	public AppTypeRep(final TypeRep constructor, final TypeRep argument) {
		this.constructor = constructor;
		this.argument = argument;
	}
}
