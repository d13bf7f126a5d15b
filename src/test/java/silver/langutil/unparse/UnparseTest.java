/*
 * Checks the 'unparse' function on trees that the sexpr parser builds, either unchanged or rebuilt
 * by replace and cons. startUp runs the three Init steps once and adds one piece to each of the
 * termPreLayout and termPostLayout collections. Each piece reads the static preLayout or
 * postLayout field at the time it is evaluated. A test therefore changes what is contributed by
 * assigning those fields, and it must set them back to nil so that later tests see no
 * contributions.
 */
package silver.langutil.unparse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.CollectionAttribute;
import common.ConsCell;
import common.Node;
import common.RTTIManager;
import common.StringCatter;
import common.TopNode;
import example.Rename;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import sexpr.Parser;
import silver.core.NAST;
import silver.core.Pjust;
import silver.core.Ppair;
import silver.core.PterminalAST;

class UnparseTest {
	// What the test plays as another module contributes to termPreLayout and termPostLayout.
	static ConsCell preLayout = ConsCell.nil;
	static ConsCell postLayout = ConsCell.nil;

	/**
	 * The pieces are lambdas, not values, so a later assignment to preLayout or postLayout takes
	 * effect without adding another piece.
	 */
	@BeforeAll
	static void startUp() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
		((CollectionAttribute)PterminalAST.localAttributes[Init.silver_langutil_unparse_termPreLayout__ON__silver_core_terminalAST]).addPiece(context -> preLayout);
		((CollectionAttribute)PterminalAST.localAttributes[Init.silver_langutil_unparse_termPostLayout__ON__silver_core_terminalAST]).addPiece(context -> postLayout);
	}

	static String unparse(final String text, final Object tree) {
		return Punparse.invoke(TopNode.singleton.originCtx, new StringCatter(text), tree).toString();
	}

	/**
	 * Follows the child indexes in order, and every step must land on a Node; for "(x) ( )",
	 * child(root, 0, 0) is the root's first cons and then that cons's head, the list "(x)".
	 */
	static Node child(Node n, final int... path) {
		for(final int i : path) {
			n = (Node)n.getChild(i);
		}
		return n;
	}

	/**
	 * x with the child at path replaced; each node on the way is rebuilt with the old one as origin.
	 */
	static Object replace(final Object x, final Object replacement, final int... path) {
		// The replacement goes in as it is, with its own origin; only the nodes above it are
		// rebuilt.
		if(path.length == 0) {
			return replacement;
		}
		final Node n = (Node)x;
		final Object[] children = new Object[n.getNumberOfChildren()];
		for(int i = 0; i < children.length; i++) {
			// Only the child on the path is rebuilt; the other children stay the same objects, so
			// their origins still reach into the parse tree.
			children[i] = i == path[0] ? replace(n.getChild(i), replacement, Arrays.copyOfRange(path, 1, path.length)) : n.getChild(i);
		}
		return new Parser.Concrete(n.getName(), n, children);
	}

	/**
	 * The null origin gives a node with no parse tree behind it, so its layout can only come from
	 * its neighbours or from contributions.
	 */
	static Node cons(final Object head, final Object tail) {
		return new Parser.Concrete("sexpr:cons", null, head, tail);
	}

	/**
	 * A one-element list holding one pair: a terminal's name and the text contributed for it.
	 */
	static ConsCell layout(final String terminal, final String text) {
		return new ConsCell(new Ppair(new StringCatter(terminal), new StringCatter(text)), ConsCell.nil);
	}

	@Test
	void startUpRunsEveryStepAfterItsDependencies() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
		assertEquals("v", new Pjust(false, "v").synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe));
		assertEquals("silver:langutil:unparse:origText", NAST.occurs_inh[Init.silver_langutil_unparse_origText__ON__silver_core_AST]);
		// The expected strings follow registerOccurs: "inherited N" or "synthesized N", where N is
		// the slot that Init took.
		assertEquals("inherited " + Init.silver_langutil_unparse_parseTree__ON__silver_core_AST, RTTIManager.getOccurs("silver:core:AST", "silver:langutil:unparse:parseTree"));
		assertEquals("synthesized " + Init.silver_langutil_unparse_defaultPostLayout__ON__silver_core_ASTs, RTTIManager.getOccurs("silver:core:ASTs", "silver:langutil:unparse:defaultPostLayout"));
	}

	@Test
	void parsedTreeGivesTheTextBack() {
		// The text has a leading comment, tabs, an empty list with a space inside and a trailing
		// comment with no line break; an unchanged tree must give back exactly this text.
		final String text = "; first\n(define  x\t(add 1 ( ) 2) )   ; note\n\n(show x)\n  ; last";
		assertEquals(text, unparse(text, Parser.parse(text)));
	}

	@Test
	void exampleRenamesAtomsAndKeepsTheLayout(@TempDir final Path dir) throws Exception {
		final Path file = Files.writeString(dir.resolve("in.sx"), "; x stays in comments\n(let ((x  1))\n   (add x\n        x)) ; x\n");
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final PrintStream stdout = System.out;
		// Rename.main prints its result, so System.out is captured here and restored in finally,
		// even if main throws.
		System.setOut(new PrintStream(out, true));
		try {
			Rename.main(new String[] {file.toString(), "x", "y"});
		} finally {
			System.setOut(stdout);
		}
		assertEquals("; x stays in comments\n(let ((y  1))\n   (add y\n        y)) ; x\n", out.toString());
	}

	@Test
	void addedAndDroppedElementsKeepTheirNeighboursLayout() {
		final String text = "(x) ( )";
		final Node root = Parser.parse(text);
		// Path 0,1,0,1 leads to the nil inside "( )", which becomes cons("(x)", that nil); the
		// space before ")" is kept, and the output is "(x) ((x) )".
		assertEquals("(x) ((x) )", unparse(text, replace(root, cons(child(root, 0, 0), child(root, 0, 1, 0, 1)), 0, 1, 0, 1)));

		final String list = "(a b ; bee\n c) ; end";
		final Node tree = Parser.parse(list);
		// Path 0,0,1,1,1 replaces cons(c, nil) with its nil, which drops c; the comment after b
		// and the line break before c stay.
		assertEquals("(a b ; bee\n ) ; end", unparse(list, replace(tree, child(tree, 0, 0, 1, 1, 1, 1), 0, 0, 1, 1, 1)));
	}

	@Test
	void layoutNextToATreeWithNoMatchingLocationFallsBackToContributions() {
		// (x) and the items of (y z) moved into (): neither has a place there in the parse tree.
		final String text = "(x) (y z) ()";
		final Node root = Parser.parse(text);
		// Path 0,1,1,0,1 leads to the nil inside "()", which becomes cons("(x)", the items of "(y
		// z)").
		final Object tree = replace(root, cons(child(root, 0, 0), child(root, 0, 1, 0, 1)), 0, 1, 1, 0, 1);
		try {
			assertEquals("(x) (y z) ((x)y z)", unparse(text, tree));
			preLayout = layout("sexpr:Atom", " ");
			assertEquals("(x) (y z) ((x) y z)", unparse(text, tree));
			postLayout = layout("sexpr:RParen", "\n");
			// When both fields are set, only the ")" post-layout "\n" appears before y, not the
			// atom's " ".
			assertEquals("(x) (y z) ((x)\ny z)", unparse(text, tree));
		} finally {
			// Only the fields are reset; the pieces stay registered for the rest of the run.
			preLayout = postLayout = ConsCell.nil;
		}
	}

	@Test
	void treesThatCannotBeUnparsedFail() {
		// Both nodes have a null origin, so there is no parse tree to unparse; the expected
		// message names the root production.
		final Node never = new Parser.Concrete("sexpr:root", null, new Parser.Concrete("sexpr:nil", null));
		final String noOrigin = assertThrows(RuntimeException.class, () -> unparse("()", never)).getMessage();
		assertTrue(noOrigin.startsWith("Tree does not have a parsed origin: ") && noOrigin.contains("sexpr:root"), noOrigin);

		final Node root = Parser.parse("(a)");
		// The items of "(a)" are replaced by a ConsCell holding the atom a, a list value rather
		// than a node, which unparse reports as a listAST.
		final Object holdingList = replace(root, new ConsCell(child(root, 0, 0, 1).getChild(0), ConsCell.nil), 0, 0, 1);
		final String cannot = assertThrows(RuntimeException.class, () -> unparse("(a)", holdingList)).getMessage();
		assertTrue(cannot.startsWith("Can't unparse silver:core:listAST("), cannot);
	}
}
