/*
 * A stream that reports whether safe browsing can currently be used.
 */
package app.safebrowsing;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface SafeBrowsingAvailability {

    @NotNull
    Observable<Boolean> isSafeBrowsingAvailable();
}
