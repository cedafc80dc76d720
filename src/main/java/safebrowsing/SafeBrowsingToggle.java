/*
 * Streams whether the safe browsing feature is active, as Boolean values.
 */
package safebrowsing;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface SafeBrowsingToggle {
    @NotNull
    Observable<Boolean> isSafeBrowsingFeatureActiveStream();
}
