/*
 * Holds one shared SwitchingProvider constant built with the argument 23.
 */
package app.workers;

import app.android.platform.SwitchingProvider;

public abstract class ConstantsHolder {
    public static final SwitchingProvider DEFAULT_LIMIT = new SwitchingProvider(23);
}
