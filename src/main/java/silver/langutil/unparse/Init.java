/*
 * Rebuilds source text from an AST, keeping the original spacing between neighbouring items
 * wherever their locations in the original text are known. The unparse production reflects its
 * child 1 into a local AST. It gives that AST its child 0 as origText and a present parse tree as
 * parseTree, then reads matchingOriginLoc back from it. origText and parseTree flow down through
 * nonterminalAST, listAST and consAST children. unparseWithLayout, matchingOriginLoc and the
 * default layout attributes flow back up. setupInheritedAttributes must run before
 * initProductionAttributeDefinitions, and postInit registers attribute occurrences with
 * RTTIManager; each phase is guarded by its own flag.
 */
package silver.langutil.unparse;

import common.AppTypeRep;
import common.AppendCell;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.MissingDefinitionException;

import silver.core.Isilver_core_Alt_silver_core_Maybe;
import silver.core.Isilver_core_Apply_silver_core_Maybe;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_silver_core_Maybe;
import silver.core.Isilver_core_Plus_silver_core_Maybe;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NASTs;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.PconsAST;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgenericShow;
import silver.core.PgetParsedOriginLocation;
import silver.core.Pjust;
import silver.core.PlistAST;
import silver.core.Plookup;
import silver.core.PnilAST;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;
import silver.core.Psubstring;
import silver.core.PterminalAST;
import silver.langutil.PshowOriginInfoChain;
import silver.reflect.util.Preflect;

/**
 * Static initializer class for the 'silver:langutil:unparse' grammar.
 */
public class Init {

/**
 * Guard for initAllStatics; once it is true, every later call returns at once.
 */
private static boolean preInit = false;

/**
 * Initialize the statics of the grammars this one depends on.
 */
public static void initAllStatics() {
	if(preInit) {
		return;
	}

	// The flag is set before the dependency calls, so a re-entrant call reached through one of
	// them returns immediately instead of recursing.
	preInit = true;

	// Initializes the statics of each depended-on grammar, in this fixed order.
	silver.langutil.reflect.Init.initAllStatics();
	silver.core.Init.initAllStatics();
	silver.langutil.Init.initAllStatics();
	silver.reflect.util.Init.initAllStatics();
}

/**
 * Initialize all class object references, occurs on information... etc.
 */
private static boolean init = false;

/**
 * Sets up storage first, then the dependencies, then the equations.
 * initProductionAttributeDefinitions writes into the array that setupInheritedAttributes allocates
 * for the unparse local ast, and it calls setBase on the collection objects created there. Running
 * the equations first would hit null entries and throw NullPointerException.
 */
public static void init() {
	if(init) {
		return;
	}

	// Set before any work, so that nested or repeated calls return early and nothing is installed
	// twice.
	init = true;

	// Allocates the local inherited-attribute array and the termPreLayout and termPostLayout
	// collection objects that the equation step below fills in.
	setupInheritedAttributes();

	silver.langutil.reflect.Init.init();
	silver.core.Init.init();
	silver.langutil.Init.init();
	silver.reflect.util.Init.init();

	// Stores every equation of this grammar; it must come after setupInheritedAttributes, as
	// explained above.
	initProductionAttributeDefinitions();
}

private static boolean postInit = false;
/**
 * Runs after all four dependencies finish their own postInit. It then records, for each attribute
 * of this grammar, the nonterminal it occurs on, its qualified name, and its slot index. The
 * boolean argument is true exactly for origText and parseTree, whose slots come from the
 * inherited-attribute counters, and false for the attributes whose slots come from the synthesized
 * counters.
 */
public static void postInit() {
	if (postInit) {
		return;
	}

	postInit = true;

	silver.langutil.reflect.Init.postInit();
	silver.core.Init.postInit();
	silver.langutil.Init.postInit();
	silver.reflect.util.Init.postInit();

	// Every slot index passed here is one of the static final fields below, so registration always
	// matches the slots the equations use.
	RTTIManager.registerOccurs("silver:core:AST", "silver:langutil:unparse:unparseWithLayout", false, silver_langutil_unparse_unparseWithLayout__ON__silver_core_AST);
	RTTIManager.registerOccurs("silver:core:ASTs", "silver:langutil:unparse:unparseWithLayout", false, silver_langutil_unparse_unparseWithLayout__ON__silver_core_ASTs);
	RTTIManager.registerOccurs("silver:core:AST", "silver:langutil:unparse:matchingOriginLoc", false, silver_langutil_unparse_matchingOriginLoc__ON__silver_core_AST);
	RTTIManager.registerOccurs("silver:core:AST", "silver:langutil:unparse:defaultPreLayout", false, silver_langutil_unparse_defaultPreLayout__ON__silver_core_AST);
	RTTIManager.registerOccurs("silver:core:ASTs", "silver:langutil:unparse:defaultPreLayout", false, silver_langutil_unparse_defaultPreLayout__ON__silver_core_ASTs);
	RTTIManager.registerOccurs("silver:core:AST", "silver:langutil:unparse:defaultPostLayout", false, silver_langutil_unparse_defaultPostLayout__ON__silver_core_AST);
	RTTIManager.registerOccurs("silver:core:ASTs", "silver:langutil:unparse:defaultPostLayout", false, silver_langutil_unparse_defaultPostLayout__ON__silver_core_ASTs);
	RTTIManager.registerOccurs("silver:core:AST", "silver:langutil:unparse:origText", true, silver_langutil_unparse_origText__ON__silver_core_AST);
	RTTIManager.registerOccurs("silver:core:ASTs", "silver:langutil:unparse:origText", true, silver_langutil_unparse_origText__ON__silver_core_ASTs);
	RTTIManager.registerOccurs("silver:core:AST", "silver:langutil:unparse:parseTree", true, silver_langutil_unparse_parseTree__ON__silver_core_AST);
	RTTIManager.registerOccurs("silver:core:ASTs", "silver:langutil:unparse:parseTree", true, silver_langutil_unparse_parseTree__ON__silver_core_ASTs);
}

/**
 * Slot counter for locals of the unparse production. Each index field that uses it takes the
 * current value and then increments it, so declaration order fixes the numbers.
 */
public static int count_local__ON__silver_langutil_unparse_unparse = 0;
public static int count_local__ON__silver_langutil_unparse_getParseTree = 0;

/**
 * First use of the counter, so the local ast gets slot 0 and astLoc, declared next, gets slot 1.
 */
public static final int silver_langutil_unparse_Unparse_sv_23_8_ast__ON__silver_langutil_unparse_unparse = count_local__ON__silver_langutil_unparse_unparse++;
public static final int silver_langutil_unparse_Unparse_sv_26_8_astLoc__ON__silver_langutil_unparse_unparse = count_local__ON__silver_langutil_unparse_unparse++;
/**
 * Slots on AST and ASTs are taken from counters in silver.core.Init that other grammars also
 * increment. The numeric values therefore depend on which grammar Init classes are initialized
 * first. Only these fields reliably give the right index.
 */
public static final int silver_langutil_unparse_unparseWithLayout__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
public static final int silver_langutil_unparse_unparseWithLayout__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
public static final int silver_langutil_unparse_matchingOriginLoc__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
public static final int silver_langutil_unparse_defaultPreLayout__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
public static final int silver_langutil_unparse_defaultPreLayout__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
public static final int silver_langutil_unparse_defaultPostLayout__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
public static final int silver_langutil_unparse_defaultPostLayout__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
/**
 * origText and parseTree draw from the inherited counters rather than the synthesized ones. This
 * is why postInit flags them true and why they index childInheritedAttributes and inherited()
 * below.
 */
public static final int silver_langutil_unparse_origText__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
public static final int silver_langutil_unparse_origText__ON__silver_core_ASTs = silver.core.Init.count_inh__ON__ASTs++;
public static final int silver_langutil_unparse_parseTree__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
public static final int silver_langutil_unparse_parseTree__ON__silver_core_ASTs = silver.core.Init.count_inh__ON__ASTs++;
/**
 * Locals added to core productions (terminalAST, consAST) likewise take slots from those
 * productions' own counters in silver.core.Init.
 */
public static final int silver_langutil_unparse_termPreLayout__ON__silver_core_terminalAST = silver.core.Init.count_local__ON__silver_core_terminalAST++;
public static final int silver_langutil_unparse_termPostLayout__ON__silver_core_terminalAST = silver.core.Init.count_local__ON__silver_core_terminalAST++;
public static final int silver_langutil_unparse_Unparse_sv_106_8_layoutStr__ON__silver_core_consAST = silver.core.Init.count_local__ON__silver_core_consAST++;

/**
 * Creates the storage and name tables that the equation step writes into. Each occurs_* entry maps
 * a slot index to its qualified name. No equation is stored here, except for the two collection
 * attribute objects, whose base is filled in later.
 */
private static void setupInheritedAttributes() {
	// The local ast is decorated with its own inherited attributes, so it needs an array sized to
	// every inherited attribute of AST. Only the origText and parseTree entries are filled, in
	// initProductionAttributeDefinitions.
	Punparse.localInheritedAttributes[silver_langutil_unparse_Unparse_sv_23_8_ast__ON__silver_langutil_unparse_unparse] = new Lazy[NAST.num_inh_attrs];
	Punparse.occurs_local[Init.silver_langutil_unparse_Unparse_sv_23_8_ast__ON__silver_langutil_unparse_unparse] = "silver:langutil:unparse:unparse:local:silver:langutil:unparse:Unparse_sv:23:8:ast";
	Punparse.occurs_local[Init.silver_langutil_unparse_Unparse_sv_26_8_astLoc__ON__silver_langutil_unparse_unparse] = "silver:langutil:unparse:unparse:local:silver:langutil:unparse:Unparse_sv:26:8:astLoc";
	NAST.occurs_syn[Init.silver_langutil_unparse_unparseWithLayout__ON__silver_core_AST] = "silver:langutil:unparse:unparseWithLayout";
	NASTs.occurs_syn[Init.silver_langutil_unparse_unparseWithLayout__ON__silver_core_ASTs] = "silver:langutil:unparse:unparseWithLayout";
	NAST.occurs_syn[Init.silver_langutil_unparse_matchingOriginLoc__ON__silver_core_AST] = "silver:langutil:unparse:matchingOriginLoc";
	NAST.occurs_syn[Init.silver_langutil_unparse_defaultPreLayout__ON__silver_core_AST] = "silver:langutil:unparse:defaultPreLayout";
	NASTs.occurs_syn[Init.silver_langutil_unparse_defaultPreLayout__ON__silver_core_ASTs] = "silver:langutil:unparse:defaultPreLayout";
	NAST.occurs_syn[Init.silver_langutil_unparse_defaultPostLayout__ON__silver_core_AST] = "silver:langutil:unparse:defaultPostLayout";
	NASTs.occurs_syn[Init.silver_langutil_unparse_defaultPostLayout__ON__silver_core_ASTs] = "silver:langutil:unparse:defaultPostLayout";
	NAST.occurs_inh[Init.silver_langutil_unparse_origText__ON__silver_core_AST] = "silver:langutil:unparse:origText";
	NASTs.occurs_inh[Init.silver_langutil_unparse_origText__ON__silver_core_ASTs] = "silver:langutil:unparse:origText";
	NAST.occurs_inh[Init.silver_langutil_unparse_parseTree__ON__silver_core_AST] = "silver:langutil:unparse:parseTree";
	NASTs.occurs_inh[Init.silver_langutil_unparse_parseTree__ON__silver_core_ASTs] = "silver:langutil:unparse:parseTree";
	PterminalAST.occurs_local[Init.silver_langutil_unparse_termPreLayout__ON__silver_core_terminalAST] = "silver:core:terminalAST:local:silver:langutil:unparse:termPreLayout";
	// termPreLayout is a collection attribute: its value is its base list followed by every
	// contributed piece, in the order the pieces were added. defaultPreLayout on terminalAST looks
	// the terminal name up in this list.
	PterminalAST.localAttributes[Init.silver_langutil_unparse_termPreLayout__ON__silver_core_terminalAST] = new CollectionAttribute() {
		@Override
		public Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;

			// The base comes from setBase in initProductionAttributeDefinitions, where it is the
			// empty list. If no base has been set, evaluation throws MissingDefinitionException
			// instead of returning a partial list.
			Lazy /*silver.core.ConsCell<silver.core.Tuple<silver.core.String silver.core.AST>>*/ l = this.getBase();
			if(l != null) {
				ConsCell /*silver.core.ConsCell<silver.core.Tuple<silver.core.String silver.core.AST>>*/ result = (ConsCell)l.eval(context);

				// Each piece is appended to the running result. For example, base [] with pieces
				// [("a",x)] and then [("b",y)] gives [("a",x),("b",y)], so an earlier piece always
				// precedes a later one.
				for (int i=0; i<this.getPieces().size(); i++) {
					result = AppendCell.append(result, (ConsCell)this.getPieces().get(i).eval(context));
				}

				return result;
			} else {
				throw new MissingDefinitionException("Production attribute 'termPreLayout' in 'silver:core:terminalAST' has no base definition");
			}
		}
	};
	PterminalAST.occurs_local[Init.silver_langutil_unparse_termPostLayout__ON__silver_core_terminalAST] = "silver:core:terminalAST:local:silver:langutil:unparse:termPostLayout";
	// Same construction as termPreLayout, but this list feeds defaultPostLayout.
	PterminalAST.localAttributes[Init.silver_langutil_unparse_termPostLayout__ON__silver_core_terminalAST] = new CollectionAttribute() {
		@Override
		public Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;

			Lazy /*silver.core.ConsCell<silver.core.Tuple<silver.core.String silver.core.AST>>*/ l = this.getBase();
			if(l != null) {
				ConsCell /*silver.core.ConsCell<silver.core.Tuple<silver.core.String silver.core.AST>>*/ result = (ConsCell)l.eval(context);

				// Appending in order matters when two pieces carry the same terminal name, since
				// the lookup in defaultPostLayout then meets the earlier pair first.
				for (int i=0; i<this.getPieces().size(); i++) {
					result = AppendCell.append(result, (ConsCell)this.getPieces().get(i).eval(context));
				}

				return result;
			} else {
				throw new MissingDefinitionException("Production attribute 'termPostLayout' in 'silver:core:terminalAST' has no base definition");
			}
		}
	};
	// Only the name of consAST's layoutStr local is registered here; its equation is stored in
	// initProductionAttributeDefinitions.
	PconsAST.occurs_local[Init.silver_langutil_unparse_Unparse_sv_106_8_layoutStr__ON__silver_core_consAST] = "silver:core:consAST:local:silver:langutil:unparse:Unparse_sv:106:8:layoutStr";
}

/**
 * Stores each equation as a Lazy evaluated against the DecoratedNode of the production instance it
 * belongs to. Children, locals and inherited values are passed as lazy references. Entries can
 * therefore mention each other regardless of the order they are stored in, and only attributes
 * that are actually demanded get computed.
 */
private static void initProductionAttributeDefinitions() {

// The local ast is the result of reflect on child 1. The child is passed lazily, so it is only
// evaluated when reflect needs it.
Punparse.localAttributes[Init.silver_langutil_unparse_Unparse_sv_23_8_ast__ON__silver_langutil_unparse_unparse] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		// Inside these anonymous classes, context is the eval parameter, the decorated unparse
		// node, and not the static Init.context field.
		return Preflect.invoke(originCtx, context.childAsIsLazy(1));
	}
};

// Supplies the ast's origText: child 0 of unparse, as is. layoutStr later cuts the layout between
// items out of this string by location indices, so those locations must refer to this same text.
Punparse.localInheritedAttributes[Init.silver_langutil_unparse_Unparse_sv_23_8_ast__ON__silver_langutil_unparse_unparse][Init.silver_langutil_unparse_origText__ON__silver_core_AST] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return context.childAsIs(0);
	}
};

// The root's parseTree is always a present value: just of getParseTree applied to child 1. The
// Thunk delays getParseTree until some node below matches on the parse tree.
Punparse.localInheritedAttributes[Init.silver_langutil_unparse_Unparse_sv_23_8_ast__ON__silver_langutil_unparse_unparse][Init.silver_langutil_unparse_parseTree__ON__silver_core_AST] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return new Pjust(false, new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return PgetParseTree.invoke(originCtx, context.childAsIsLazy(1));
			}
		}));
	}
};

// astLoc reads the ast's matchingOriginLoc and takes its contents through fromJust. It therefore
// assumes the root reported a location; for a root whose matchingOriginLoc is nothing, the
// fromJust default at 297 applies.
Punparse.localAttributes[Init.silver_langutil_unparse_Unparse_sv_26_8_astLoc__ON__silver_langutil_unparse_unparse] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return ((NMaybe)context.localDecorated(Init.silver_langutil_unparse_Unparse_sv_23_8_ast__ON__silver_langutil_unparse_unparse).synthesized(Init.silver_langutil_unparse_matchingOriginLoc__ON__silver_core_AST)).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
	}
};

// listAST passes its own origText unchanged to its child list.
PlistAST.childInheritedAttributes[0][Init.silver_langutil_unparse_origText__ON__silver_core_ASTs] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return context.inherited(Init.silver_langutil_unparse_origText__ON__silver_core_AST);
	}
};

// nonterminalAST hands the same origText to its child list in child 1.
PnonterminalAST.childInheritedAttributes[1][Init.silver_langutil_unparse_origText__ON__silver_core_ASTs] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return context.inherited(Init.silver_langutil_unparse_origText__ON__silver_core_AST);
	}
};

// consAST gives its head the list's origText. Together with the tail equation below, this makes
// one string shared by every node of the tree.
PconsAST.childInheritedAttributes[0][Init.silver_langutil_unparse_origText__ON__silver_core_AST] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return context.inherited(Init.silver_langutil_unparse_origText__ON__silver_core_ASTs);
	}
};

// The tail receives the same origText, so layoutStr at every position cuts from the same source
// text.
PconsAST.childInheritedAttributes[1][Init.silver_langutil_unparse_origText__ON__silver_core_ASTs] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return context.inherited(Init.silver_langutil_unparse_origText__ON__silver_core_ASTs);
	}
};

// Default for any AST production without its own unparseWithLayout equation. It raises an error
// whose message is "Can't unparse " followed by genericShow of the node. The message is built
// lazily inside the thunk handed to error.
NAST.defaultSynthesizedAttributes[Init.silver_langutil_unparse_unparseWithLayout__ON__silver_core_AST] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return Util.<Object>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new Thunk/*<String>*/(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Can't unparse "), new Thunk/*<String>*/(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return PgenericShow.invoke(new OriginContext(context.getNode(), null), context);
					}
				})}, null);
			}
		})));
	}
};

// By default a node has no origin location. layoutStr then cannot compute the text between
// locations and falls back to the default layout attributes.
NAST.defaultSynthesizedAttributes[Init.silver_langutil_unparse_matchingOriginLoc__ON__silver_core_AST] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return new Pnothing(false);
	}
};

// Default pre-layout is absent, so a list whose first element has no pre-layout also reports none.
NAST.defaultSynthesizedAttributes[Init.silver_langutil_unparse_defaultPreLayout__ON__silver_core_AST] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return new Pnothing(false);
	}
};

// Default post-layout is absent as well; consAST's defaultPostLayout then keeps looking in its
// tail.
NAST.defaultSynthesizedAttributes[Init.silver_langutil_unparse_defaultPostLayout__ON__silver_core_AST] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return new Pnothing(false);
	}
};

// The text of a nonterminalAST is exactly the text of its child list. Its production name in child
// 0 contributes nothing.
PnonterminalAST.synthesizedAttributes[Init.silver_langutil_unparse_unparseWithLayout__ON__silver_core_AST] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		// childDecorated(1) decorates the child list with the inherited equations at 251 and 444,
		// which its own unparsing and matchingOriginLoc depend on.
		return context.childDecorated(1).synthesized(Init.silver_langutil_unparse_unparseWithLayout__ON__silver_core_ASTs);
	}
};

// Maps a lambda over the inherited parseTree. Nothing stays nothing. For just(t), the lambda
// returns the location from getParsedOriginLocation(t) when it is present, and otherwise raises an
// error naming t's origin chain. A node with a known but unlocated parse tree therefore stops
// evaluation instead of yielding nothing.
PnonterminalAST.synthesizedAttributes[Init.silver_langutil_unparse_matchingOriginLoc__ON__silver_core_AST] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		// map unwraps the Maybe, so args[0] inside the lambda is the parse-tree AST itself, read
		// through Util.demandIndex only when needed.
		return new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NLocation>() {
		@Override
		public final NLocation invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
			return new Thunk<>(new Thunk.Evaluable<NLocation>() {
				@Override
				public final NLocation eval() {
					// The scrutinee is getParsedOriginLocation of the parse tree. It is wrapped so
					// that it is evaluated once, when the PatternLazy below is applied.
					Thunk<NMaybe> matchExpr = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
						@Override
						public final NMaybe eval() {
							return PgetParsedOriginLocation.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return Util.demandIndex(args, 0);
								}
							}));
						}
					});
					
					return new Thunk<>(new Thunk.Evaluable<NLocation>() {
						@Override
						public final NLocation eval() {
							Thunk<NLocation> matchFail = new Thunk<>(new Thunk.Evaluable<NLocation>() {
								@Override
								public final NLocation eval() {
									// Fallback taken only when the scrutinee is neither Pjust nor
									// Pnothing; it raises a pattern-match error.
									return (NLocation)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:langutil:unparse:Unparse.sv:73:6\n")));
								}
							});
							
							return new PatternLazy<NMaybe,NLocation>() {
								@Override
								public final NLocation eval(final DecoratedNode context, final NMaybe scrutineeIter) {
									NMaybe scrutineeNode = scrutineeIter;
									
									// Case just(l): the result is l. It is reached through several
									// thunks that are each forced at once, so the location is read
									// right here.
									if(scrutineeNode instanceof Pjust) {
										Thunk<NLocation> matchedL = new Thunk<>(new Thunk.Evaluable<NLocation>() {
											@Override
											public final NLocation eval() {
												return (NLocation)Util.uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
											}
										});
										
										return new Thunk<>(new Thunk.Evaluable<NLocation>() {
											@Override
											public final NLocation eval() {
												new Thunk<>(new Thunk.Evaluable<NLocation>() {
													@Override
													public final NLocation eval() {
														return matchFail.eval();
													}
												});
												
												return new Thunk<>(new Thunk.Evaluable<NLocation>() {
													@Override
													public final NLocation eval() {
														Thunk<NLocation> l = new Thunk<>(new Thunk.Evaluable<NLocation>() {
															@Override
															public final NLocation eval() {
																return matchedL.eval();
															}
														});
														return l.eval();
													}
												}).eval();
											}
										}).eval();
									}
									// Case nothing: the parse tree exists but has no parsed
									// origin. The error message is "Tree does not have a parsed
									// origin: " followed by showOriginInfoChain of the tree.
									if(scrutineeNode instanceof Pnothing) {
										return (NLocation)Util.uncheckedCast(Perror.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("Tree does not have a parsed origin: "), new Thunk<>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return PshowOriginInfoChain.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return Util.demandIndex(args, 0);
															}
														}));
													}
												})}, null);
											}
										})));
									}
									return matchFail.eval();
								}
							}.eval(context, matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		}
		
		 @Override
		 public final TypeRep getType() {
			 // getType reports the lambda as a one-argument function from silver:core:AST to
			 // silver:core:Location.
			 return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:AST")), new BaseTypeRep("silver:core:Location"));
		 }
	
		 @Override
		 public final String toString() {
			 // toString gives the lambda's source position in the grammar file instead of an
			 // object identity.
			 return "lambda at silver:langutil:unparse:Unparse.sv:71:4";
		 }
		}, context.contextInheritedLazy(Init.silver_langutil_unparse_parseTree__ON__silver_core_AST)}, null);
	}
};

// Picks the parse tree that this node's child list is compared against. The result is just(that
// node's children) only when a nonterminalAST in the tree or its forwards has the same production
// name as this node. For example, a node named "add" whose parse tree is nonterminalAST("add", cs,
// _) gives its children just(cs). A node named "sub" gives nothing, so its children get no
// locations and use default layout.
PnonterminalAST.childInheritedAttributes[1][Init.silver_langutil_unparse_parseTree__ON__silver_core_ASTs] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
			@Override
			public final NMaybe eval() {
				Thunk<NAST> matchExpr = new Thunk<>(new Thunk.Evaluable<NAST>() {
					@Override
					public final NAST eval() {
						// fromMaybe takes the default first, as at 692. The inherited parseTree is
						// used when present; otherwise getParseTree on this node itself.
						return (NAST)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PgetParseTree.invoke(new OriginContext(context.getNode(), null), context);
							}
						}), context.contextInheritedLazy(Init.silver_langutil_unparse_parseTree__ON__silver_core_AST)));
					}
				});
				
				return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
					@Override
					public final NMaybe eval() {
						// This fallback yields nothing rather than an error. Every failing path
						// here ends at this value: a name mismatch, or a forward chain that ends
						// without a nonterminalAST.
						Thunk<NMaybe> matchFail = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
							@Override
							public final NMaybe eval() {
								return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
									@Override
									public final NMaybe eval() {
										new Thunk<>(new Thunk.Evaluable<NMaybe>() {
											@Override
											public final NMaybe eval() {
												return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:langutil:unparse:Unparse.sv:80:4\n")));
											}
										});
										
										return new Pnothing(false);
									}
								}).eval();
							}
						});
						
						// The chosen parse tree is decorated with no inherited attributes before
						// matching, since only its production and children are inspected.
						return new PatternLazy<DecoratedNode,NMaybe>() {
							@Override
							public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								// Each pass tests the current node. A node that does not match but
								// forwards is replaced by its forward and tested again; a node
								// without a forward ends in matchFail, so the loop always
								// terminates once the chain is exhausted.
								while(true) {
									DecoratedNode scrutinee = scrutineeIter;
									Node scrutineeNode = scrutinee.getNode();
									
									if(scrutineeNode instanceof PnonterminalAST) {
										// The production name and the decorated children of the
										// matched node are read lazily, only if the name test or
										// the result needs them.
										Thunk<StringCatter> matchedP = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
											@Override
											public final StringCatter eval() {
												return (StringCatter)scrutinee.childAsIs(0);
											}
										});
										
										Thunk<DecoratedNode> matchedC = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
											@Override
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(1);
											}
										});
										
										new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
											@Override
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(2);
											}
										});
										
										return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
											@Override
											public final NMaybe eval() {
												Thunk<NMaybe> matchFail2 = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
													@Override
													public final NMaybe eval() {
														return matchFail.eval();
													}
												});
												
												return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
													@Override
													public final NMaybe eval() {
														Thunk<NMaybe> matchFail3 = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
															@Override
															public final NMaybe eval() {
																return matchFail2.eval();
															}
														});
														
														return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
															@Override
															public final NMaybe eval() {
																Thunk<NMaybe> matchFail4 = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																	@Override
																	public final NMaybe eval() {
																		return matchFail3.eval();
																	}
																});
																
																// The guard: this node's child 0 is compared with
																// the matched production name using the String Eq
																// instance. True builds just(children); false goes
																// through matchFail4 down to nothing.
																return new Thunk<>(new Thunk.Evaluable<Boolean>() {
																	@Override
																	public final Boolean eval() {
																		new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																			@Override
																			public final DecoratedNode eval() {
																				return matchedC.eval();
																			}
																		});
																		
																		return new Thunk<>(new Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																				Thunk<StringCatter> p = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
																					@Override
																					public final StringCatter eval() {
																						return matchedP.eval();
																					}
																				});
																				
																				// context.childAsIsLazy(0) is this node's own
																				// production name, and p is the name found in the
																				// parse tree.
																				return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(0), p}, null);
																			}
																		}).eval();
																	}
																}).eval().booleanValue() ? new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																	@Override
																	public final NMaybe eval() {
																		Thunk<DecoratedNode> c = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																			@Override
																			public final DecoratedNode eval() {
																				return matchedC.eval();
																			}
																		});
																		
																		return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																			@Override
																			public final NMaybe eval() {
																				new Thunk<>(new Thunk.Evaluable<StringCatter>() {
																					@Override
																					public final StringCatter eval() {
																						return matchedP.eval();
																					}
																				});
																				
																				// transformUndecorate turns the decorated child list
																				// back into a plain ASTs, so it can travel as the
																				// Maybe payload and be decorated again by the child
																				// that receives it.
																				return new Pjust(false, Thunk.transformUndecorate(c));
																			}
																		}).eval();
																	}
																}).eval() : matchFail4.eval();
															}
														}).eval();
													}
												}).eval();
											}
										}).eval();
									}
									// No nonterminalAST was found on this node; if nothing further
									// is forwarded to, the search ends with nothing.
									if(!scrutineeIter.getNode().hasForward()) {
										return matchFail.eval();
									}
									scrutineeIter = scrutineeIter.forward();
								}
							}
						}.eval(context, matchExpr.eval().decorate(context, (Lazy[])null));
					}
				}).eval();
			}
		}).eval();
	}
};

// Pre-layout of a nonterminalAST is that of its child list, which in turn is its first element's.
PnonterminalAST.synthesizedAttributes[Init.silver_langutil_unparse_defaultPreLayout__ON__silver_core_AST] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return context.childDecorated(1).synthesized(Init.silver_langutil_unparse_defaultPreLayout__ON__silver_core_ASTs);
	}
};

// Post-layout is likewise taken from the child list, which chooses its last contributing element.
PnonterminalAST.synthesizedAttributes[Init.silver_langutil_unparse_defaultPostLayout__ON__silver_core_AST] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return context.childDecorated(1).synthesized(Init.silver_langutil_unparse_defaultPostLayout__ON__silver_core_ASTs);
	}
};

// A terminal's text is child 1 as is, with no layout on either side. Layout is only inserted
// between list elements, by consAST.
PterminalAST.synthesizedAttributes[Init.silver_langutil_unparse_unparseWithLayout__ON__silver_core_AST] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return context.childAsIs(1);
	}
};

// A terminalAST always reports its child 2 as its location, so terminals never fall back to
// default layout when they sit next to another located item.
PterminalAST.synthesizedAttributes[Init.silver_langutil_unparse_matchingOriginLoc__ON__silver_core_AST] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return new Pjust(false, context.childAsIsLazy(2));
	}
};

((CollectionAttribute)PterminalAST.localAttributes[Init.silver_langutil_unparse_termPreLayout__ON__silver_core_terminalAST]).setBase(new Lazy() {
	// The base of termPreLayout is the empty list. Without contributed pieces, defaultPreLayout
	// therefore finds nothing for every terminal.
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return ConsCell.nil;
	}
});

((CollectionAttribute)PterminalAST.localAttributes[Init.silver_langutil_unparse_termPostLayout__ON__silver_core_terminalAST]).setBase(new Lazy() {
	// The base of termPostLayout is likewise empty, so only contributed pieces can give a terminal
	// a default post-layout.
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return ConsCell.nil;
	}
});

// Looks up the terminal name in child 0 among the termPreLayout pairs, using String equality. The
// result is the paired value, or nothing when no pair has that name.
PterminalAST.synthesizedAttributes[Init.silver_langutil_unparse_defaultPreLayout__ON__silver_core_AST] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return Plookup.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Eq_String(), context.childAsIsLazy(0), context.localAsIsLazy(Init.silver_langutil_unparse_termPreLayout__ON__silver_core_terminalAST));
	}
};

// The same lookup against termPostLayout gives the layout used after this terminal when original
// text cannot be cut out.
PterminalAST.synthesizedAttributes[Init.silver_langutil_unparse_defaultPostLayout__ON__silver_core_AST] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return Plookup.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Eq_String(), context.childAsIsLazy(0), context.localAsIsLazy(Init.silver_langutil_unparse_termPostLayout__ON__silver_core_terminalAST));
	}
};

// layoutStr is the text placed between the head and the next element. If both have locations, it
// is the slice of origText from the head's endIndex to the next element's index. Otherwise it is
// the head's default post-layout, then the tail's default pre-layout, and otherwise "". Example:
// in origText "f(a, b)", 'a' ends at 3 and 'b' starts at 5, so substring(3, 5) gives ", ".
PconsAST.localAttributes[Init.silver_langutil_unparse_Unparse_sv_106_8_layoutStr__ON__silver_core_consAST] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		// fromMaybe with "" as the default. A missing layout, including the one after the last
		// element, becomes the empty string rather than an error.
		return Util.<Object>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new StringCatter(""), new Thunk<>(new Thunk.Evaluable<NMaybe>() {
			@Override
			public final NMaybe eval() {
				Thunk<DecoratedNode> matchExpr = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
					@Override
					public final DecoratedNode eval() {
						// The scrutinee is the tail, decorated; only its shape decides whether any
						// layout is needed.
						return context.childDecorated(1);
					}
				});
				
				return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
					@Override
					public final NMaybe eval() {
						// Raised only when the tail, after following forwards, is neither consAST
						// nor nilAST.
						Thunk<NMaybe> matchFail = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
							@Override
							public final NMaybe eval() {
								return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:langutil:unparse:Unparse.sv:107:4\n")));
							}
						});
						
						return new PatternLazy<DecoratedNode,NMaybe>() {
							@Override
							public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								while(true) {
									DecoratedNode scrutinee = scrutineeIter;
									Node scrutineeNode = scrutinee.getNode();
									
									// Case tail is consAST(h2, _): layout is needed between the
									// head and h2.
									if(scrutineeNode instanceof PconsAST) {
										Thunk<DecoratedNode> matchedH2 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
											@Override
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(0);
											}
										});
										
										new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
											@Override
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(1);
											}
										});
										
										return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
											@Override
											public final NMaybe eval() {
												Thunk<NMaybe> matchFail2 = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
													@Override
													public final NMaybe eval() {
														return matchFail.eval();
													}
												});
												
												return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
													@Override
													public final NMaybe eval() {
														new Thunk<>(new Thunk.Evaluable<NMaybe>() {
															@Override
															public final NMaybe eval() {
																return matchFail2.eval();
															}
														});
														
														return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
															@Override
															public final NMaybe eval() {
																Thunk<DecoratedNode> h2 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																	@Override
																	public final DecoratedNode eval() {
																		return matchedH2.eval();
																	}
																});
																
																// alt keeps its first argument when that argument is
																// present and otherwise uses the second. Text from
																// origin locations therefore wins over default
																// layout.
																return (NMaybe)new Isilver_core_Alt_silver_core_Maybe().getMember_alt().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		// ap applies the mapped one-argument function to
																		// h2's location. The result is present only when the
																		// head and h2 both have a matchingOriginLoc.
																		return new Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NodeFactory<StringCatter>>() {
																					@Override
																					public final NodeFactory<StringCatter> invoke(final OriginContext originCtx, final Object[] firstArgs, final Object[] namedArgs) {
																						return new NodeFactory<StringCatter>() {
																							@Override
																							public final StringCatter invoke(final OriginContext originCtx, final Object[] secondArgs, final Object[] namedArgs) {
																								// Text between the end of the first location and the start of the second
																								return Psubstring.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										// The start of the slice is the end index of the
																										// head's location, taken from firstArgs.
																										return ((NLocation)Util.demandIndex(firstArgs, 0)).synthesized(silver.core.Init.silver_core_endIndex__ON__silver_core_Location);
																									}
																								}), new Thunk<>(new Thunk.Evaluable<Object>() {
																									@Override
																									public final Object eval() {
																										// The end of the slice is the start index of h2's
																										// location, and the text sliced is the list's
																										// origText.
																										return ((NLocation)Util.demandIndex(secondArgs, 0)).synthesized(silver.core.Init.silver_core_index__ON__silver_core_Location);
																									}
																								}), context.contextInheritedLazy(Init.silver_langutil_unparse_origText__ON__silver_core_ASTs));
																							}
																							
																							 @Override
																							 public final TypeRep getType() {
																								 // getType reports a function from Location to
																								 // String, the inner half of the curried two-location
																								 // lambda.
																								 return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String"));
																							 }
																						
																							 @Override
																							 public final String toString() {
																								 return "lambda at silver:langutil:unparse:Unparse.sv:110:10";
																							 }
																						};
																					}
																					
																					 @Override
																					 public final TypeRep getType() {
																						 // The outer lambda takes the head's location and
																						 // returns the inner lambda, which is why its type is
																						 // Location to (Location to String).
																						 return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:Location")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")));
																					 }
																				
																					 @Override
																					 public final String toString() {
																						 return "lambda at silver:langutil:unparse:Unparse.sv:110:10";
																					 }
																				}, context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse_matchingOriginLoc__ON__silver_core_AST)}, null);
																			}
																		}), new Thunk<>(new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				// h2's location, which ap feeds to the function
																				// produced by map.
																				return h2.eval().synthesized(Init.silver_langutil_unparse_matchingOriginLoc__ON__silver_core_AST);
																			}
																		})}, null);
																	}
																}), new Thunk<>(new Thunk.Evaluable<Object>() {
																	@Override
																	public final Object eval() {
																		// Fallback when either location is missing: the
																		// head's default post-layout first, then the tail's
																		// default pre-layout.
																		return new Isilver_core_Alt_silver_core_Maybe().getMember_alt().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse_defaultPostLayout__ON__silver_core_AST), context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse_defaultPreLayout__ON__silver_core_ASTs)}, null);
																	}
																})}, null);
															}
														}).eval();
													}
												}).eval();
											}
										}).eval();
									}
									// Case tail is nilAST: there is no following element, so the
									// result is empty and fromMaybe turns it into "".
									if(scrutineeNode instanceof PnilAST) {
										return new Isilver_core_Plus_silver_core_Maybe().getMember_empty();
									}
									// Neither case matched; a forwarding tail is followed and
									// tested again, otherwise matchFail raises its error.
									if(!scrutineeIter.getNode().hasForward()) {
										return matchFail.eval();
									}
									scrutineeIter = scrutineeIter.forward();
								}
							}
						}.eval(context, matchExpr.eval());
					}
				}).eval();
			}
		})));
	}
};

// The text of a list is its head's text, then layoutStr, then the tail's text. Layout thus appears
// only between two elements, never before the first or after the last.
PconsAST.synthesizedAttributes[Init.silver_langutil_unparse_unparseWithLayout__ON__silver_core_ASTs] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse_unparseWithLayout__ON__silver_core_AST), new Thunk/*<String>*/(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// The inner append is a lazy Thunk, so layoutStr and the tail are only evaluated
				// when the full string is demanded.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_langutil_unparse_Unparse_sv_106_8_layoutStr__ON__silver_core_consAST),context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse_unparseWithLayout__ON__silver_core_ASTs)}, null);
			}
		})}, null);
	}
};

// The head's parseTree is chosen from the list's inherited parseTree. For just(list), the list is
// decorated and its forwards are followed to a consAST, and the result is just(that node's head).
// This walks the parse-tree list in step with the AST list, so element i is paired with parse-tree
// element i.
PconsAST.childInheritedAttributes[0][Init.silver_langutil_unparse_parseTree__ON__silver_core_AST] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
			@Override
			public final NMaybe eval() {
				Thunk<NMaybe> matchExpr = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
					@Override
					public final NMaybe eval() {
						return (NMaybe)context.inherited(Init.silver_langutil_unparse_parseTree__ON__silver_core_ASTs);
					}
				});
				
				return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
					@Override
					public final NMaybe eval() {
						Thunk<NMaybe> matchFail = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
							@Override
							public final NMaybe eval() {
								return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
									@Override
									public final NMaybe eval() {
										new Thunk<>(new Thunk.Evaluable<NMaybe>() {
											@Override
											public final NMaybe eval() {
												return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:langutil:unparse:Unparse.sv:121:4\n")));
											}
										});
										
										// Every failing case, such as an inherited nothing or a
										// parse list that runs out, yields nothing for the head
										// rather than an error.
										return new Pnothing(false);
									}
								}).eval();
							}
						});
						
						return new PatternLazy<NMaybe,NMaybe>() {
							@Override
							public final NMaybe eval(final DecoratedNode context, final NMaybe scrutineeIter) {
								NMaybe scrutineeNode = scrutineeIter;
								
								// Case just(list): the list is decorated with no inherited
								// attributes and searched for a cons node.
								if(scrutineeNode instanceof Pjust) {
									Thunk<NASTs> matchedList = new Thunk<>(new Thunk.Evaluable<NASTs>() {
										@Override
										public final NASTs eval() {
											return (NASTs)Util.uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
										}
									});
									
									return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
										@Override
										public final NMaybe eval() {
											Thunk<NMaybe> matchFail2 = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
												@Override
												public final NMaybe eval() {
													return matchFail.eval();
												}
											});
											
											return new PatternLazy<DecoratedNode,NMaybe>() {
												@Override
												public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
													while(true) {
														DecoratedNode scrutinee = scrutineeIter;
														Node scrutineeNode = scrutinee.getNode();
														
														// The matched cons node's head becomes this
														// element's parse tree, undecorated through
														// transformUndecorate.
														if(scrutineeNode instanceof PconsAST) {
															Thunk<DecoratedNode> matchedA = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																@Override
																public final DecoratedNode eval() {
																	return scrutinee.childDecorated(0);
																}
															});
															
															new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																@Override
																public final DecoratedNode eval() {
																	return scrutinee.childDecorated(1);
																}
															});
															
															return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																@Override
																public final NMaybe eval() {
																	Thunk<NMaybe> matchFail3 = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																		@Override
																		public final NMaybe eval() {
																			return matchFail2.eval();
																		}
																	});
																	
																	return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																		@Override
																		public final NMaybe eval() {
																			new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																				@Override
																				public final NMaybe eval() {
																					return matchFail3.eval();
																				}
																			});
																			
																			return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																				@Override
																				public final NMaybe eval() {
																					Thunk<DecoratedNode> a = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																						@Override
																						public final DecoratedNode eval() {
																							return matchedA.eval();
																						}
																					});
																					
																					return new Pjust(false, Thunk.transformUndecorate(a));
																				}
																			}).eval();
																		}
																	}).eval();
																}
															}).eval();
														}
														// No cons node and no forward: the parse list is
														// shorter than the AST list here, and the head gets
														// nothing.
														if(!scrutineeIter.getNode().hasForward()) {
															return matchFail2.eval();
														}
														scrutineeIter = scrutineeIter.forward();
													}
												}
											}.eval(context, matchedList.eval().decorate(context, (Lazy[])null));
										}
									}).eval();
								}
								return matchFail.eval();
							}
						}.eval(context, matchExpr.eval());
					}
				}).eval();
			}
		}).eval();
	}
};

// The tail's parseTree mirrors the head's equation, but it takes the matched cons node's tail. The
// next cons then receives the rest of the parse list.
PconsAST.childInheritedAttributes[1][Init.silver_langutil_unparse_parseTree__ON__silver_core_ASTs] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
			@Override
			public final NMaybe eval() {
				Thunk<NMaybe> matchExpr = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
					@Override
					public final NMaybe eval() {
						return (NMaybe)context.inherited(Init.silver_langutil_unparse_parseTree__ON__silver_core_ASTs);
					}
				});
				
				return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
					@Override
					public final NMaybe eval() {
						Thunk<NMaybe> matchFail = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
							@Override
							public final NMaybe eval() {
								return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
									@Override
									public final NMaybe eval() {
										new Thunk<>(new Thunk.Evaluable<NMaybe>() {
											@Override
											public final NMaybe eval() {
												return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:langutil:unparse:Unparse.sv:126:4\n")));
											}
										});
										
										return new Pnothing(false);
									}
								}).eval();
							}
						});
						
						return new PatternLazy<NMaybe,NMaybe>() {
							@Override
							public final NMaybe eval(final DecoratedNode context, final NMaybe scrutineeIter) {
								NMaybe scrutineeNode = scrutineeIter;
								
								if(scrutineeNode instanceof Pjust) {
									Thunk<NASTs> matchedList = new Thunk<>(new Thunk.Evaluable<NASTs>() {
										@Override
										public final NASTs eval() {
											return (NASTs)Util.uncheckedCast(((Pjust)scrutineeNode).getChild__G_0());
										}
									});
									
									return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
										@Override
										public final NMaybe eval() {
											Thunk<NMaybe> matchFail2 = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
												@Override
												public final NMaybe eval() {
													return matchFail.eval();
												}
											});
											
											return new PatternLazy<DecoratedNode,NMaybe>() {
												@Override
												public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
													while(true) {
														DecoratedNode scrutinee = scrutineeIter;
														Node scrutineeNode = scrutinee.getNode();
														
														// Child 1 of the matched cons node is selected here,
														// whereas the head equation selects child 0.
														if(scrutineeNode instanceof PconsAST) {
															new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																@Override
																public final DecoratedNode eval() {
																	return scrutinee.childDecorated(0);
																}
															});
															
															Thunk<DecoratedNode> matchedA = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																@Override
																public final DecoratedNode eval() {
																	return scrutinee.childDecorated(1);
																}
															});
															
															return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																@Override
																public final NMaybe eval() {
																	Thunk<NMaybe> matchFail3 = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																		@Override
																		public final NMaybe eval() {
																			return matchFail2.eval();
																		}
																	});
																	
																	return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																		@Override
																		public final NMaybe eval() {
																			new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																				@Override
																				public final NMaybe eval() {
																					return matchFail3.eval();
																				}
																			});
																			
																			return new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																				@Override
																				public final NMaybe eval() {
																					Thunk<DecoratedNode> a = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
																						@Override
																						public final DecoratedNode eval() {
																							return matchedA.eval();
																						}
																					});
																					
																					return new Pjust(false, Thunk.transformUndecorate(a));
																				}
																			}).eval();
																		}
																	}).eval();
																}
															}).eval();
														}
														// As for the head, a parse list without a cons node
														// here gives the tail nothing.
														if(!scrutineeIter.getNode().hasForward()) {
															return matchFail2.eval();
														}
														scrutineeIter = scrutineeIter.forward();
													}
												}
											}.eval(context, matchedList.eval().decorate(context, (Lazy[])null));
										}
									}).eval();
								}
								return matchFail.eval();
							}
						}.eval(context, matchExpr.eval());
					}
				}).eval();
			}
		}).eval();
	}
};

// A list's pre-layout is its first element's pre-layout.
PconsAST.synthesizedAttributes[Init.silver_langutil_unparse_defaultPreLayout__ON__silver_core_ASTs] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return context.childDecorated(0).synthesized(Init.silver_langutil_unparse_defaultPreLayout__ON__silver_core_AST);
	}
};

// A list's post-layout is the tail's post-layout when present. Otherwise it is the head's, but
// only when the tail unparses to "". For [x] the tail is nil with text "", so x's post-layout is
// used. For [x, y] with y lacking one, the tail's text is non-empty, so the result is nothing.
PconsAST.synthesizedAttributes[Init.silver_langutil_unparse_defaultPostLayout__ON__silver_core_ASTs] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return new Isilver_core_Alt_silver_core_Maybe().getMember_alt().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse_defaultPostLayout__ON__silver_core_ASTs), new Thunk/*<Maybe<String>>*/(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// This test forces the tail's unparseWithLayout, so computing post-layout also
				// unparses the rest of the list.
				return ((Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse_unparseWithLayout__ON__silver_core_ASTs),new StringCatter("")}, null)).booleanValue() ? context.childDecorated(0).synthesized(Init.silver_langutil_unparse_defaultPostLayout__ON__silver_core_AST) : new Isilver_core_Plus_silver_core_Maybe().getMember_empty();
			}
		})}, null);
	}
};

// An empty list has no text, which keeps the head's post-layout eligible in the check above.
PnilAST.synthesizedAttributes[Init.silver_langutil_unparse_unparseWithLayout__ON__silver_core_ASTs] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return new StringCatter("");
	}
};

// An empty list contributes no pre-layout.
PnilAST.synthesizedAttributes[Init.silver_langutil_unparse_defaultPreLayout__ON__silver_core_ASTs] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return new Pnothing(false);
	}
};

// An empty list contributes no post-layout either, so the search in consAST's defaultPostLayout
// moves back to the preceding element.
PnilAST.synthesizedAttributes[Init.silver_langutil_unparse_defaultPostLayout__ON__silver_core_ASTs] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;

		return new Pnothing(false);
	}
};

}

/**
 * Class-wide root decoration context, the TopNode singleton. It is shadowed by the context
 * parameter inside every equation above.
 */
static final DecoratedNode context = TopNode.singleton;

}
