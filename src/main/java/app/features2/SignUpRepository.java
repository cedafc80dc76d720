/*
 * Signs a user up with credentials that include verification, and reports the outcome as a
 * Completable.
 */
package app.features2;

import app.product.CredentialsWithVerify;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface SignUpRepository {
    @NotNull
    Completable signUp(@NotNull CredentialsWithVerify credentialsWithVerify);
}
