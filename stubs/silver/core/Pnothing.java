// Stand-in for silver:core's production nothing() of Maybe; it has no fromJust.
package silver.core;

public class Pnothing extends NMaybe {
	public Pnothing(final boolean tracked) {
		super();
	}

	@Override
	public String getName() {
		return "silver:core:nothing";
	}
}
