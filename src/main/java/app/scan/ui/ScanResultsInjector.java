package app.scan.ui;

import app.ads.AdProvider;
import app.threats.ui.ThreatItemsAdapter;

/** Static field setters for ScanResultsController, as the graph's injector calls them. */
public abstract class ScanResultsInjector {
    public static void injectItemFactory(ScanResultsController instance, ThreatItemsAdapter itemFactory) {
        instance.itemFactory = itemFactory;
    }

    public static void injectAdPlacementProvider(ScanResultsController instance, AdProvider adPlacementProvider) {
        instance.adPlacementProvider = adPlacementProvider;
    }
}
