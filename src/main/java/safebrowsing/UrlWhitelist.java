/*
 * Reactive store of TimedLink whitelist entries: whitelistStream emits lists of entries, adding
 * and removing signal completion through a Completable, and isInWhitelist answers once per link as
 * a Single.
 */
package safebrowsing;

import app.notifications.TimedLink;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface UrlWhitelist {
    @NotNull
    Observable<List<TimedLink>> whitelistStream();
    
    @NotNull
    Completable addEntryToWhitelist(@NotNull TimedLink timedLink);
    
    @NotNull
    Single<Boolean> isInWhitelist(@NotNull TimedLink timedLink);
    
    @NotNull
    Completable removeEntryFromWhitelist(@NotNull TimedLink timedLink);
}
