/*
 * Consumes a stream of URL events and completes when processing ends or fails.
 */
package app.safebrowsing;

import app.notifications.UrlEvent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface BrowserUrlProcessor {

    @NotNull
    Completable processBrowserUrls(@NotNull Flowable<UrlEvent> events);
}
