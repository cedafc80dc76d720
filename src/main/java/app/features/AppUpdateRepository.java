/*
 * Reactive contract exposing two update version numbers and an APK link, each delivered as a
 * one-shot Single.
 */
package app.features;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface AppUpdateRepository {
    @NotNull
    Single<Integer> getUpdateAvailableVersion();

    @NotNull
    Single<Integer> getUpdateRequiredVersion();

    @NotNull
    Single<String> apkLink();
}
