/*
 * Blacklist store with reactive operations: refresh entries from a Flowable of entry lists, update
 * labels, and look up a LinkGroup by URL.
 */
package app.filter;

import app.notifications.BlacklistEntrySource;
import app.notifications.Label;
import app.notifications.LinkGroup;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BlacklistStore {
    @NotNull
    Completable updateBlacklist(@NotNull Flowable<List<BlacklistEntrySource>> feed);

    @NotNull
    Completable updateBlacklistLabels(@NotNull List<? extends Label> labels);

    /**
     * The Maybe yields at most one group, so callers must handle the empty case.
     */
    @NotNull
    Maybe<LinkGroup> blacklistEntryByUrl(@NotNull String url);
}
