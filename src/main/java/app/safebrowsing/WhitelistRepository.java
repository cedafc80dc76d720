/*
 * A store of allowed links. It offers a live stream of timed entries, adds an entry by URL and
 * removes a given entry, with each change returned as a Completable.
 */
package app.safebrowsing;

import app.notifications.TimedLink;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.net.URL;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface WhitelistRepository {

    @NotNull
    Completable removeEntryFromWhitelist(@NotNull TimedLink entry);

    @NotNull
    Observable<List<TimedLink>> whitelistStream();

    @NotNull
    Completable addToWhiteList(@NotNull URL url);
}
