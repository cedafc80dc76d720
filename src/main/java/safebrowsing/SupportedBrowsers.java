/*
 * Supplies, as a single asynchronous Single result, the set of supported browser configurations.
 */
package safebrowsing;

import io.reactivex.rxjava3.core.Single;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.notifications.BrowserConfig;

public interface SupportedBrowsers {
    @NotNull
    Single<Set<BrowserConfig>> getSupportedBrowsers();
}
