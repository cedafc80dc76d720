/*
 * Streams the current set of URL resolvers for the browsers the app supports.
 */
package app.safebrowsing;

import io.reactivex.rxjava3.core.Observable;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface BrowserDetectorsProvider {

    @NotNull
    Observable<Set<BrowserUrlResolver>> supportedBrowserDetectorsStream();
}
