/*
 * Contract for the authorization flow: one call records that the flow was shown, and two Boolean
 * streams report whether it was shown and whether it should be shown.
 */
package app.features2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface AuthorizationRepository {

    @NotNull
    AuthorizationDefaults Companion = AuthorizationDefaults.shared;

    @NotNull
    Completable setAuthorizationFlowShown();

    @NotNull
    Observable<Boolean> isAuthorizationFlowShownStream();

    @NotNull
    Observable<Boolean> shouldShowAuthorizationStream();
}
