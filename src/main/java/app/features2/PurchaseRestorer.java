/*
 * Contract for two restore operations, each taking two non-null strings and returning a
 * Completable; the second is named for use on a user update.
 */
package app.features2;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface PurchaseRestorer {

    @NotNull
    Completable restorePurchases(@NotNull String str, @NotNull String str2);

    @NotNull
    Completable restorePurchasesOnUpdateUser(@NotNull String str, @NotNull String str2);
}
