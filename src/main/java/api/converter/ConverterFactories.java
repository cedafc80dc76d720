/*
 * Holds two static SwitchingProvider instances, built at class load with arguments 14 and 15.
 */
package api.converter;

import app.android.platform.SwitchingProvider;

public abstract class ConverterFactories {
   public static final SwitchingProvider primaryFactory = new SwitchingProvider(14);
   public static final SwitchingProvider secondaryFactory = new SwitchingProvider(15);
}
