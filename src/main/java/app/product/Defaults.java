/*
 * Holds one shared SwitchingProvider constructed with 7 and created at class load.
 */
package app.product;

import app.android.platform.SwitchingProvider;

public abstract class Defaults {
    public static final SwitchingProvider DEFAULT_INSTANCE = new SwitchingProvider(7);
}
