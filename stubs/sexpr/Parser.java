// Stand-in for the parser that a grammar's toolchain generates. It parses one tiny language,
// S-expressions such as "(define x (add 1 2))": atoms and parenthesised lists, with spaces, line
// breaks and ';' comments to the end of a line as layout. Every node and terminal that it builds
// carries the location it was read at: a node from its first token's start to its last token's end,
// a node with no token (nil) the empty location after the token before it. Lists are chains of
// cons/nil nodes:
//   sexpr:root(items)   sexpr:cons(expr, items)   sexpr:nil()   sexpr:list("(", items, ")")
// where an expr is an atom terminal or a list.
package sexpr;

import common.Node;
import common.Terminal;
import java.util.ArrayList;
import java.util.List;
import silver.core.Ploc;

public final class Parser {
	/**
	 * A node of the concrete tree: a production's name, its children and its origin.
	 */
	public static final class Concrete extends Node {
		private final String name;

		public Concrete(final String name, final Object origin, final Object... children) {
			super(children);
			this.name = name;
			this.origin = origin;
		}

		@Override
		public String getName() {
			return name;
		}
	}

	private final List<Terminal> tokens = new ArrayList<>();
	private int next = 0;

	private Parser(final String text) {
		for(int i = 0; i < text.length();) {
			final char c = text.charAt(i);
			final int start = i;
			if(Character.isWhitespace(c)) {
				i++;
			} else if(c == ';') {
				while(i < text.length() && text.charAt(i) != '\n') {
					i++;
				}
			} else if(c == '(' || c == ')') {
				tokens.add(new Terminal(c == '(' ? "sexpr:LParen" : "sexpr:RParen", String.valueOf(c), new Ploc(i, ++i)));
			} else {
				while(i < text.length() && !Character.isWhitespace(text.charAt(i)) && "();".indexOf(text.charAt(i)) < 0) {
					i++;
				}
				tokens.add(new Terminal("sexpr:Atom", text.substring(start, i), new Ploc(start, i)));
			}
		}
	}

	public static Node parse(final String text) {
		final Parser p = new Parser(text);
		final Node root = p.node("sexpr:root", 0, p.items());
		if(p.next < p.tokens.size()) {
			throw new IllegalArgumentException("unexpected ')' at " + p.index(p.next));
		}
		return root;
	}

	private int index(final int token) {
		return (Integer)tokens.get(token).location.getChild(0);
	}

	private int endIndex(final int token) {
		return (Integer)tokens.get(token).location.getChild(1);
	}

	/**
	 * A node of the tokens from first up to those read so far.
	 */
	private Node node(final String name, final int first, final Object... children) {
		final int start = first < next ? index(first) : first > 0 ? endIndex(first - 1) : 0;
		return new Concrete(name, new Ploc(start, first < next ? endIndex(next - 1) : start), children);
	}

	private Node items() {
		final int first = next;
		if(next == tokens.size() || tokens.get(next).name.equals("sexpr:RParen")) {
			return node("sexpr:nil", first);
		}
		return node("sexpr:cons", first, expr(), items());
	}

	private Object expr() {
		final int first = next;
		final Terminal t = tokens.get(next++);
		if(!t.name.equals("sexpr:LParen")) {
			return t;
		}
		final Node items = items();
		if(next == tokens.size()) {
			throw new IllegalArgumentException("missing ')' for the '(' at " + index(first));
		}
		return node("sexpr:list", first, t, items, tokens.get(next++));
	}
}
