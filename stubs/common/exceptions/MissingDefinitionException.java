// Stand-in for the runtime's MissingDefinitionException: an attribute was asked for that has no
// equation.
package common.exceptions;

public class MissingDefinitionException extends RuntimeException {
	public MissingDefinitionException(final String message) {
		super(message);
	}
}
