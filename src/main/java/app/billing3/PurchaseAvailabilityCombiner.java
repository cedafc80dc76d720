/*
 * Combines two boolean signals into one purchase-availability flag for RxJava combining operators.
 * The result is true only when both inputs are true; otherwise it logs a warning that shows both
 * inputs.
 */
package app.billing3;

import io.reactivex.rxjava3.functions.BiFunction;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class PurchaseAvailabilityCombiner implements BiFunction<Boolean, Boolean, Boolean> {
    public static final PurchaseAvailabilityCombiner INSTANCE = new PurchaseAvailabilityCombiner();

    @NotNull
    public final Boolean apply(boolean playServicesAvailable, boolean productsNotEmpty) {
        // Example: (true, false) yields false and logs the warning with both values.
        boolean available = playServicesAvailable && productsNotEmpty;
        Boolean result = Boolean.valueOf(available);
        if (!available) {
            Timber.Forest.w("purchase not available. play services are available = " + playServicesAvailable + ", are products not empty = " + productsNotEmpty);
        }
        return result;
    }

    @Override
    public final Boolean apply(Boolean obj, Boolean obj2) {
        // Unboxing throws NullPointerException if either argument is null.
        return apply(((Boolean) obj).booleanValue(), ((Boolean) obj2).booleanValue());
    }
}
