/*
 * Holds two shared SwitchingProvider instances, built with the arguments 19 and 20 once when the
 * class loads.
 */
package app.data;

import app.android.platform.SwitchingProvider;

public abstract class ConfigConstants {

    public static final SwitchingProvider keyTransformA = new SwitchingProvider(19);

    public static final SwitchingProvider keyTransformB = new SwitchingProvider(20);
}
