// The README's example, a caller's part: it starts the module, parses FILE with the parser stand-in,
// gives every atom whose lexeme is FROM the lexeme TO at its old location, and prints the changed
// tree with the layout of the file.
//   java -cp target/classes example/Rename.java FILE FROM TO
package example;

import common.Node;
import common.StringCatter;
import common.Terminal;
import common.TopNode;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import sexpr.Parser;
import silver.langutil.unparse.Init;
import silver.langutil.unparse.Punparse;

public class Rename {
	public static void main(final String[] args) throws IOException {
		if(args.length != 3 || !Files.isRegularFile(Path.of(args[0]))) {
			System.err.println("usage: java -cp target/classes example/Rename.java FILE FROM TO");
			System.exit(2);
		}
		final String text = Files.readString(Path.of(args[0]));

		Init.initAllStatics();
		Init.init();
		Init.postInit();

		System.out.print(Punparse.invoke(TopNode.singleton.originCtx, new StringCatter(text), rename(Parser.parse(text), args[1], args[2])));
	}

	/**
	 * x with every atom FROM given the lexeme TO at its old location; each node on the way is
	 * rebuilt with the old one as its origin.
	 */
	public static Object rename(final Object x, final String from, final String to) {
		if(x instanceof Terminal) {
			final Terminal t = (Terminal)x;
			return t.lexeme.equals(from) ? new Terminal(t.name, to, t.location) : t;
		}
		final Node n = (Node)x;
		final Object[] children = new Object[n.getNumberOfChildren()];
		for(int i = 0; i < children.length; i++) {
			children[i] = rename(n.getChild(i), from, to);
		}
		return new Parser.Concrete(n.getName(), n, children);
	}
}
