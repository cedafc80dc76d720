/*
 * Static setters that each assign one dependency (ad provider, threats adapter or item factory) to
 * an IgnoredThreatsController field, so callers may inject them in any order.
 */
package app.safebrowsing.ui;

import adapter.ItemAdapter;
import app.ads.AdProvider;
import app.threats.ui.ThreatItemsAdapter;

public abstract class ProviderMembersInjector {
   public static void injectAdProvider(IgnoredThreatsController instance, AdProvider adProvider) {
      instance.adProvider = adProvider;
   }

   public static void injectThreatsAdapter(IgnoredThreatsController instance, ItemAdapter threatsAdapter) {
      instance.threatsAdapter = threatsAdapter;
   }

   public static void injectItemFactory(IgnoredThreatsController instance, ThreatItemsAdapter itemFactory) {
      instance.itemFactory = itemFactory;
   }
}
