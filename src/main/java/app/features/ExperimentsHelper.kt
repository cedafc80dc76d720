/*
 * Extensions on ExperimentSource: the two Completables finish immediately without touching the
 * receiver, while getExperimentsAsync reads experiments lazily.
 */
package app.features

import app.ui.state.ProgressState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

fun ExperimentSource.afterExperimentsLoaded(): Completable {
    return Completable.complete()
}

fun ExperimentSource.fetchExperiments(): Completable {
    return Completable.complete()
}

/**
 * fromCallable defers the read until subscription and repeats it for each subscriber.
 */
fun ExperimentSource.getExperimentsAsync(): Observable<Map<String, ProgressState>> =
    Observable.fromCallable(this::experiments)
