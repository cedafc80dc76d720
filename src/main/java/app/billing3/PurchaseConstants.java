/*
 * Holds one shared SwitchingProvider, built with the argument 24 once when the class loads.
 */
package app.billing3;

import app.android.platform.SwitchingProvider;

public abstract class PurchaseConstants {

    public static final SwitchingProvider purchaseDispatcher = new SwitchingProvider(24);
}
