/*
 * Contract for the auto-protect feature: observable streams report the current state, the chosen
 * option and two Boolean flags, while Completable operations change the option, pause for a
 * Duration, record the flow as finished or deferred, restore settings or disable it. Companion
 * points to AutoProtectDefaults.instance, so reading it runs that class's static setup and yields
 * the shared fallback through getEMPTY().
 */
package app.features;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.time.Duration;

import org.jetbrains.annotations.NotNull;

public interface AutoProtectRepository {
    @NotNull
    public static final AutoProtectDefaults Companion = AutoProtectDefaults.instance;
    @NotNull
    public static final String AUTO_PROTECT_FEATURE_ID = "com.anchorfree.architecture.repositories.auto_protect";

    @NotNull
    Observable<AutoProtectState> autoProtectStateStream();

    @NotNull
    Observable<AutoProtectOption> currentAutoProtectOptionStream();

    @NotNull
    Observable<Boolean> shouldShowUnsecuredWifiNotification();

    @NotNull
    Observable<Boolean> shouldLaunchAutoProtectFlowStream();

    @NotNull
    Completable setAutoProtectFlowFinished();

    @NotNull
    Completable setShowAutoProtectFlowNextTime();

    @NotNull
    Completable setAutoProtectOption(@NotNull AutoProtectOption autoProtect);

    @NotNull
    Completable pauseAutoProtect(@NotNull Duration duration);

    @NotNull
    Completable restoreSettings();

    @NotNull
    Completable disableAutoProtect();
}
