/*
 * Holds one shared provider instance created with switch id 18.
 */
package app.filelogger;

import app.android.platform.SwitchingProvider;

public abstract class SharedLoggers {
    public static final SwitchingProvider instance = new SwitchingProvider(18);
}
