/*
 * Holds two shared SwitchingProvider constants, each created once in the static initializer when
 * the class is first loaded.
 */
package api2;

import app.android.platform.SwitchingProvider;

public abstract class ApiDefaults {
	public static final SwitchingProvider pageSize;
	public static final SwitchingProvider timeoutMillis;

	static {
		pageSize = new SwitchingProvider(12);
		timeoutMillis = new SwitchingProvider(13);
	}

}
