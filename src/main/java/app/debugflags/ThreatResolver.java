/*
 * Resolves, ignores or un-ignores a single threat, each as a Completable; the last two share
 * signatures with IgnoredThreatsSource.
 */
package app.debugflags;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

import app.scan4.Threat;

public interface ThreatResolver {
    @NotNull
    Completable resolveThreat(@NotNull Threat threat);

    @NotNull
    Completable ignoreThreat(@NotNull Threat threat);

    @NotNull
    Completable unIgnoreThreat(@NotNull Threat threat);
}
