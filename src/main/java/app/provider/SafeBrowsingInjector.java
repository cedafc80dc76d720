/*
 * Member injection that stores SafeBrowsingSettings in a SafeBrowsingPromoController's
 * safeBrowsingSettings field, overwriting any earlier value.
 */
package app.provider;

import app.prefs.SafeBrowsingSettings;

public abstract class SafeBrowsingInjector {
   public static void injectSafeBrowsingSettings(SafeBrowsingPromoController controller, SafeBrowsingSettings safeBrowsingSettings) {
      controller.safeBrowsingSettings = safeBrowsingSettings;
   }
}
