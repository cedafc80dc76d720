/*
 * Emits the matching link group when a URL is fraudulent. Otherwise it completes empty.
 */
package app.safebrowsing;

import app.notifications.LinkGroup;

import io.reactivex.rxjava3.core.Maybe;

import java.net.URL;

import org.jetbrains.annotations.NotNull;

public interface FraudUrlChecker {

    @NotNull
    Maybe<LinkGroup> isUrlFraud(@NotNull URL url);
}
