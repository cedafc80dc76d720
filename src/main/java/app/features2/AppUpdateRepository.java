/*
 * Turns a stream of trigger events into a stream of AppUpdateInfo values, and has a separate call
 * that completes an update.
 */
package app.features2;

import app.product.AppUpdateInfo;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface AppUpdateRepository {
    @NotNull
    Observable<AppUpdateInfo> appUpdateInfoStream(@NotNull Observable<Unit> observable);

    void completeUpdate();
}
