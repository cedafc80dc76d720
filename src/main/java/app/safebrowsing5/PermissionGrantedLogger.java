/*
 * Rx consumer that logs one fixed Timber debug line per received Boolean, true or false alike.
 */
package app.safebrowsing5;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class PermissionGrantedLogger implements Consumer<Boolean> {
    public static final PermissionGrantedLogger INSTANCE = new PermissionGrantedLogger();

    @Override
    public final void accept(Boolean granted) {
        // A null value throws here, before anything is logged.
        granted.booleanValue();
        Timber.Forest.d("Safe browsing permission granted!");
    }
}
