/*
 * Holds one static SwitchingProvider, built with the argument 16, for shared use.
 */
package api;

import app.android.platform.SwitchingProvider;

public abstract class ObjectPools {
    public static final SwitchingProvider pool = new SwitchingProvider(16);
}
