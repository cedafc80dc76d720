/*
 * Checks an email and a password separately, and each check completes or errors as a Completable.
 */
package app.features2;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface AccountValidator {

    @NotNull
    Completable validateEmail(@NotNull String str);

    @NotNull
    Completable validatePassword(@NotNull String str);
}
