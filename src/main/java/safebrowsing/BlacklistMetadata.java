/*
 * Reports the blacklist's source and its Long version, each as a one-shot Single.
 */
package safebrowsing;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

import app.notifications.SafeBrowsingSource;

public interface BlacklistMetadata {
    @NotNull
    Single<SafeBrowsingSource> getSource();
    
    @NotNull
    Single<Long> getVersion();
}
