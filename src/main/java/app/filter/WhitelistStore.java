/*
 * Whitelist of TimedLink entries: an Observable of entry lists, add and remove as Completables,
 * and a lookup by URL.
 */
package app.filter;

import app.notifications.TimedLink;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface WhitelistStore {
    @NotNull
    Observable<List<TimedLink>> whitelistStream();

    @NotNull
    Completable removeWhitelistEntry(@NotNull TimedLink entry);

    /**
     * Emits at most one entry; callers must handle completion without a value.
     */
    @NotNull
    Maybe<TimedLink> whitelistEntryByUrl(@NotNull String url);

    @NotNull
    Completable addWhitelistEntry(@NotNull TimedLink entry);
}
