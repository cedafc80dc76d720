/*
 * Queries installed applications three ways: a Boolean stream for one package name, a synchronous
 * short-info lookup by package name, and a one-shot Single carrying a set of installed-app
 * details.
 */
package app.features;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.Set;

import app.appinfo.InstalledAppShortInfo;
import app.product.InstalledAppInfo;

import org.jetbrains.annotations.NotNull;

public interface InstalledAppsRepository {
    @NotNull
    Observable<Boolean> observeAppInstalled(@NotNull String packageName);

    @NotNull
    InstalledAppShortInfo getApplicationInfo(@NotNull String packageName);

    @NotNull
    Single<Set<InstalledAppInfo>> getInstalledAppsInfo();
}
