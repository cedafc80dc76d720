/*
 * Exposes one AppsFlyer API key string, computed from ConstantStringSupplier on the first
 * appsflyerApiKey() call and reused on every later call.
 */
package app.injection;

import org.jetbrains.annotations.NotNull;

public final class AppsFlyerConfig {
   @NotNull
   public static final AppsFlyerConfig INSTANCE = new AppsFlyerConfig();
   @NotNull
   private static final kotlin.Lazy APPSFLYER_API_KEY$delegate = kotlin.LazyKt.lazy(ConstantStringSupplier.Companion.getInstance());

   @NotNull
   public static final String appsflyerApiKey() {
      return (String)APPSFLYER_API_KEY$delegate.getValue();
   }

   public static void appsflyerApiKey$annotations() {
   }
}
