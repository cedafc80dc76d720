package app.appsflyer;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

/**
 * Source of AppsFlyer's deep link events.
 */
public interface DeepLinkEventSource {
    /**
     * Waits for the first deep link event.
     *
     * @return completable
     */
    @NotNull
    Completable waitTillFirstDeepLinkEvent();
}
