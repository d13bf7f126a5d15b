// Stand-in for the runtime's FunctionTypeRep: the function type constructor, with its number of
// parameters and the names of its named parameters.
package common;

public class FunctionTypeRep extends TypeRep {
	public final int params;
	public final String[] namedParams;

	public FunctionTypeRep(final int params, final String[] namedParams) {
		this.params = params;
		this.namedParams = namedParams;
	}
}
