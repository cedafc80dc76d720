/*
 * Deletes a given threat, reporting completion or failure as a Completable.
 */
package app.debugflags;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

import app.scan4.Threat;

public interface ThreatRemover {

    @NotNull
    Completable deleteThreat(@NotNull Threat threat);
}
