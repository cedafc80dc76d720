/*
 * Logs in with the given credentials and reports the outcome through a Completable.
 */
package app.features2;

import app.product.LoginCredentials;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface LoginRepository {
    @NotNull
    Completable login(@NotNull LoginCredentials loginCredentials);
}
