// Stand-in for silver:core's production of a Location: the character offsets where a piece of text
// starts (index) and ends (endIndex).
package silver.core;

import common.Lazy;

public class Ploc extends NLocation {
	public static final Lazy[] synthesizedAttributes = new Lazy[Init.count_syn__ON__Location];

	public Ploc(final Object index, final Object endIndex) {
		super(index, endIndex);
	}

	@Override
	public String getName() {
		return "silver:core:loc";
	}

	@Override
	public Lazy[] getSynthesizedAttributes() {
		return synthesizedAttributes;
	}
}
