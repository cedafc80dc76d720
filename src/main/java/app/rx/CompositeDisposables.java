/*
 * Calls clear on the composite disposable exposed by a HasCompositeDisposable host.
 */
package app.rx;

import org.jetbrains.annotations.NotNull;

public abstract class CompositeDisposables {

    public static void subscribeManagedClear(@NotNull HasCompositeDisposable host) {
        host.getCompositeDisposable().clear();
    }

}
