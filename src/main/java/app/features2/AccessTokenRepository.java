/*
 * Contract for refreshing the user and the access token as Completables and reading the token as a
 * Single; Companion exposes the shared fallback.
 */
package app.features2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface AccessTokenRepository {

    @NotNull
    AccessTokenDefaults Companion = AccessTokenDefaults.shared;

    @NotNull
    Completable updateUser();

    @NotNull
    Completable updateAccessToken();

    @NotNull
    Single<String> getAccessToken();
}
