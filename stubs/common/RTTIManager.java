// Stand-in for the runtime's RTTIManager: it records at which slot each attribute occurs on each
// nonterminal, and whether it is inherited.
package common;

import java.util.HashMap;
import java.util.Map;

public final class RTTIManager {
	private static final Map<String, String> occurs = new HashMap<>();

	public static void registerOccurs(final String nonterminal, final String attribute, final boolean inherited, final int slot) {
		occurs.put(nonterminal + " " + attribute, (inherited ? "inherited " : "synthesized ") + slot);
	}

	/**
	 * "inherited N" or "synthesized N", or null where the attribute was not registered.
	 */
	public static String getOccurs(final String nonterminal, final String attribute) {
		return occurs.get(nonterminal + " " + attribute);
	}
}
