// Stand-in for the runtime's BaseTypeRep: a named type, such as "silver:core:Location".
package common;

public class BaseTypeRep extends TypeRep {
	public final String name;

	public BaseTypeRep(final String name) {
		this.name = name;
	}
}
