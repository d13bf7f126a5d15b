// Stand-in for the 'silver:langutil:reflect' module's Init. It declares no attribute, so each step only runs
// the same step of silver:core, the module that it depends on.
package silver.langutil.reflect;

public class Init {
	public static void initAllStatics() {
		silver.core.Init.initAllStatics();
	}

	public static void init() {
		silver.core.Init.init();
	}

	public static void postInit() {
		silver.core.Init.postInit();
	}
}
