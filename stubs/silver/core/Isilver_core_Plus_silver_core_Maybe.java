// Stand-in for silver:core's instance Plus Maybe: empty is nothing.
package silver.core;

public class Isilver_core_Plus_silver_core_Maybe {
	public NMaybe getMember_empty() {
		return new Pnothing(false);
	}
}
