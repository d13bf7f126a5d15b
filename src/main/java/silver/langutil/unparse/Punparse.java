package silver.langutil.unparse;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NLocation;
import silver.core.Psubstring;

/**
 * The function 'unparse': origText, with the part that tree was parsed from printed anew from tree
 * and the layout of origText kept. Its locals, ast and astLoc, are defined in Init.
 */
public final class Punparse extends Node {

public static final Lazy[] localAttributes = new Lazy[Init.count_local__ON__silver_langutil_unparse_unparse];
public static final Lazy[][] localInheritedAttributes = new Lazy[Init.count_local__ON__silver_langutil_unparse_unparse][];
public static final String[] occurs_local = new String[Init.count_local__ON__silver_langutil_unparse_unparse];

public Punparse(final Object c_origText, final Object c_tree) {
	super(c_origText, c_tree);
}

@Override
public String getName() {
	return "silver:langutil:unparse:unparse";
}

@Override
public Lazy[] getLocalAttributes() {
	return localAttributes;
}

@Override
public Lazy[] getLocalInheritedAttributes(final int local) {
	return localInheritedAttributes[local];
}

/**
 * The part of origText before astLoc.index, then ast.unparseWithLayout, then the part of origText
 * from astLoc.endIndex on.
 */
public static StringCatter invoke(final OriginContext originCtx, final Object c_origText, final Object c_tree) {
	final DecoratedNode context = new Punparse(c_origText, c_tree).decorate(TopNode.singleton, (Lazy[])null);
	final StringCatter origText = (StringCatter)context.childAsIs(0);
	final NLocation astLoc = (NLocation)context.localAsIs(Init.silver_langutil_unparse_Unparse_sv_26_8_astLoc__ON__silver_langutil_unparse_unparse);

	return (StringCatter)new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {Psubstring.invoke(originCtx, 0, astLoc.synthesized(silver.core.Init.silver_core_index__ON__silver_core_Location), origText), new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {context.localDecorated(Init.silver_langutil_unparse_Unparse_sv_23_8_ast__ON__silver_langutil_unparse_unparse).synthesized(Init.silver_langutil_unparse_unparseWithLayout__ON__silver_core_AST), Psubstring.invoke(originCtx, astLoc.synthesized(silver.core.Init.silver_core_endIndex__ON__silver_core_Location), origText.toString().length(), origText)}, null)}, null);
}

}
