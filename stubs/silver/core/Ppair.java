// Stand-in for silver:core's production pair(fst, snd), the element of the lists that lookup reads.
package silver.core;

import common.Node;

public class Ppair extends Node {
	public Ppair(final Object fst, final Object snd) {
		super(fst, snd);
	}

	@Override
	public String getName() {
		return "silver:core:pair";
	}
}
