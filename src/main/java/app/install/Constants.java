/*
 * Holds one shared SwitchingProvider, built once with index 21.
 */
package app.install;

import app.android.platform.SwitchingProvider;

public abstract class Constants {
   public static final SwitchingProvider PACKAGE_FILTER_FACTORY = new SwitchingProvider(21);
}
