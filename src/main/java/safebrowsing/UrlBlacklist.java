package safebrowsing;

import io.reactivex.rxjava3.core.Maybe;

import org.jetbrains.annotations.NotNull;

import app.notifications.LinkGroup;

public interface UrlBlacklist {
    /**
     * Emits the matching group, or completes without a value when there is none.
     */
    @NotNull
    Maybe<LinkGroup> isUrlInBlacklist(@NotNull String url);

    /**
     * Starts a refresh of the blacklist and its labels where their schedule says so.
     */
    void refreshAll();
}
