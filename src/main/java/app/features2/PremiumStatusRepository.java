/*
 * Streams the user's premium status as Boolean values.
 */
package app.features2;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface PremiumStatusRepository {
    @NotNull
    Observable<Boolean> isUserPremiumStream();
}
