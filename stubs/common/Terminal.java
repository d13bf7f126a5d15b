// Stand-in for the runtime's terminal: a token, with its terminal's name, its lexeme and the location
// it was read at.
package common;

import silver.core.NLocation;

public class Terminal {
	public final String name;
	public final String lexeme;
	public final NLocation location;

	public Terminal(final String name, final String lexeme, final NLocation location) {
		this.name = name;
		this.lexeme = lexeme;
		this.location = location;
	}
}
