package app.features2;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface PurchaseAvailability {

    /**
     * Emits Booleans only; RxJava 3 rules out null items.
     */
    @NotNull
    Observable<Boolean> isPurchaseAvailable();
}
