// Stand-in for the 'silver:core' module's Init: the slot counters of its nonterminals and productions,
// the slots of the attributes that it declares, and their equations. It depends on no other module.
package silver.core;

import common.DecoratedNode;
import common.Lazy;

public class Init {
	// Counters first: the slots below take their values from them as the class loads.
	public static int count_syn__ON__AST = 0;
	public static int count_inh__ON__AST = 0;
	public static int count_syn__ON__ASTs = 0;
	public static int count_inh__ON__ASTs = 0;
	public static int count_local__ON__silver_core_terminalAST = 0;
	public static int count_local__ON__silver_core_consAST = 0;
	public static int count_syn__ON__Maybe = 0;
	public static int count_syn__ON__Location = 0;

	public static final int silver_core_fromJust__ON__silver_core_Maybe = count_syn__ON__Maybe++;
	public static final int silver_core_index__ON__silver_core_Location = count_syn__ON__Location++;
	public static final int silver_core_endIndex__ON__silver_core_Location = count_syn__ON__Location++;

	private static boolean init = false;

	/**
	 * Loading this class is all that it has to do.
	 */
	public static void initAllStatics() {
	}

	public static void init() {
		if(init) {
			return;
		}

		init = true;

		Pjust.synthesizedAttributes[silver_core_fromJust__ON__silver_core_Maybe] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childAsIs(0);
			}
		};
		Ploc.synthesizedAttributes[silver_core_index__ON__silver_core_Location] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childAsIs(0);
			}
		};
		Ploc.synthesizedAttributes[silver_core_endIndex__ON__silver_core_Location] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return context.childAsIs(1);
			}
		};
	}

	/**
	 * No attribute of this stand-in is looked up by name.
	 */
	public static void postInit() {
	}
}
