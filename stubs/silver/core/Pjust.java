// Stand-in for silver:core's production just(value) of Maybe. The flag says whether the value's
// origin is tracked; nothing here tracks it.
package silver.core;

import common.Lazy;

public class Pjust extends NMaybe {
	public static final Lazy[] synthesizedAttributes = new Lazy[Init.count_syn__ON__Maybe];

	public Pjust(final boolean tracked, final Object value) {
		super(value);
	}

	@Override
	public String getName() {
		return "silver:core:just";
	}

	@Override
	public Lazy[] getSynthesizedAttributes() {
		return synthesizedAttributes;
	}

	public Object getChild__G_0() {
		return getChild(0);
	}
}
