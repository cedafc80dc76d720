/*
 * Holds one shared provider instance created with switch id 4.
 */
package app.delete;

import app.android.platform.SwitchingProvider;

public abstract class SharedInstances {
    public static final SwitchingProvider instance = new SwitchingProvider(4);
}
