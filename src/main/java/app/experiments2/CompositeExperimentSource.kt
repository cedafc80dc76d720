/*
 * Combines several experiment sources into one. fetchExperiments runs every source's fetch at
 * once, logs and swallows each failure, then pushes true into areExperimentsFetched and logs the
 * time spent. afterExperimentsLoaded waits for that true value for at most five seconds and
 * completes either way. experiments merges the sources' current maps with a snapshot taken on
 * first access, and experimentsAsync reads it only after the loaded signal.
 */
package app.experiments2

import app.features.ExperimentSource
import app.rx.Schedulers2
import app.time.Clock
import app.ui.mergeWith
import app.ui.notEqual
import app.ui.state.ProgressState
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber
import java.util.concurrent.TimeUnit

class CompositeExperimentSource(
    private val experimentSources: List<@JvmSuppressWildcards ExperimentSource>,
    internal val appSchedulers: Schedulers2,
    internal val time: Clock,
) : ExperimentSource {

    internal companion object {
        /**
         * 5 seconds converted to 5000 milliseconds, the wait limit for the loaded signal.
         */
        internal val timeoutMillis = TimeUnit.SECONDS.toMillis(5)
    }

    internal val tag = "#EXPERIMENTS >> Composite >>"

    /**
     * Has no value until fetchExperiments finishes, so waiters block until then; the shown code
     * only ever accepts true.
     */
    internal val areExperimentsFetched: BehaviorRelay<Boolean> = BehaviorRelay.create()

    // Completes once fetching has finished, or after the time limit has passed
    private val experimentsLoadedCompletable: Completable by lazy {
        // The timeout clock starts on the first subscription, and cache() replays that single
        // completion to all later subscribers.
        areExperimentsFetched
            .filter { it }
            .firstOrError()
            .ignoreElement()
            .timeout(timeoutMillis, TimeUnit.MILLISECONDS, appSchedulers.computation())
            .doOnError { Timber.Forest.v("%s ############## FETCHING TIMED OUT ##############", tag) }
            .onErrorComplete()
            .cache()
    }

    /**
     * Written only by the experiments getter; the lambda logs the merged map.
     */
    private var compositeExperiments: Map<String, ProgressState> by notEqual(emptyMap()) {
        Timber.Forest.v("%s experiments=%s", tag, it)
    }

    /**
     * reduce throws on an empty list, so at least one source is required; with sources A, B and C
     * the result is (A mergeWith B) mergeWith C.
     */
    fun mergeSourceExperiments(): Map<String, ProgressState> {
        return experimentSources
            .map { it.experiments }
            .reduce { acc, experiments -> acc.mergeWith(experiments) }
    }

    /**
     * Computed once on first access and never refreshed.
     */
    private val experimentsCache: Map<String, ProgressState> by lazy { mergeSourceExperiments() }

    /**
     * Each read rebuilds the merge from the sources' current maps, then adds the first snapshot.
     */
    override val experiments: Map<String, ProgressState>
        get() = (mergeSourceExperiments().mergeWith(experimentsCache))
            .also { compositeExperiments = it }

    override fun fetchExperiments(): Completable {
        // Per-call locals shared by the callbacks below.
        var startTime = 0L
        var hadErrors = false
        return Completable.merge(
            experimentSources.asSequence()
                .map { source ->
                    source.fetchExperiments()
                        .doOnError { error ->
                            hadErrors = true
                            // Swallowing the error keeps one failing source from ending the whole
                            // merge.
                            Timber.Forest.e(error, "%s fetching failed", tag)
                        }
                        .onErrorComplete()
                }
                .toList()
        )
            .doOnSubscribe {
                // Set at subscription, so timeSpent is measured from subscribe, not from this
                // call.
                startTime = time.currentTimeMillis()
                Timber.Forest.v("%s ############## FETCHING STARTED ##############", tag)
            }
            .andThen(
                Completable.fromAction {
                    // Releases afterExperimentsLoaded waiters whose timeout has not yet fired.
                    areExperimentsFetched.accept(true)
                    val timeSpent = time.currentTimeMillis() - startTime
                    val result = when {
                        hadErrors -> "WITH ERROR"
                        areExperimentsFetched.value == false -> "TIME LIMIT"
                        else -> "SUCCESSFULLY"
                    }
                    Timber.Forest.v(
                        "%s ############## FETCHING FINISHED %s! timeSpent=%s ##############",
                        tag,
                        result,
                        timeSpent
                    )
                }
            )
    }

    override fun afterExperimentsLoaded(): Completable = experimentsLoadedCompletable

    /**
     * fromCallable defers reading experiments until after the loaded signal or the timeout.
     */
    override val experimentsAsync: Observable<Map<String, ProgressState>>
        get() = afterExperimentsLoaded()
            .andThen(Observable.fromCallable { experiments })

}
