/*
 * Builds a one-time preload wait that ends on the first fetch result or when a timeout passes. It
 * logs both the start of the wait and its end, and caches the outcome for later subscribers.
 */
package app.experiments2

import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit

internal class FetchExperimentsOnce constructor(private val repository: CompositeExperimentSource) : () -> Completable {
    /**
     * cache() runs the race only for the first subscriber; later ones receive the stored
     * completion. If the timer wins, PreloadAction type 0 records false only when no result exists
     * yet.
     */
    override fun invoke(): Completable {
        // Completes on the first fetch result or when the timeout elapses, whichever comes first.
        return Completable.amb(
            listOf(
                Completable.timer(
                    CompositeExperimentSource.timeoutMillis,
                    TimeUnit.MILLISECONDS
                )
                    .andThen(Completable.fromAction(PreloadAction(repository, 0))),
                repository.areExperimentsFetched.take(1).ignoreElements(),
            )
        )
            .doOnSubscribe(PreloadAwaitConsumer.INSTANCE)
            .doOnComplete(PreloadAction(repository, 1))
            .subscribeOn(repository.appSchedulers.io())
            .cache()
    }
}
