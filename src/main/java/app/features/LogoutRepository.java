/*
 * Logout as a Completable; the boolean selects whether data is cleared.
 */
package app.features;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface LogoutRepository {
    @NotNull
    Completable performLogout(boolean clearData);
}
