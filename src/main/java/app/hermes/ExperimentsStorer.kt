/*
 * Wraps the save of the experiment map to preferences in a Completable, so the write runs only on
 * subscription and any failure arrives as an error.
 */
package app.hermes

import app.ui.state.ProgressState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

internal class ExperimentsStorer(
    private val repository: HermesExperimentsRepository
) : Function<Map<String, ProgressState>, Completable> {
    override fun apply(experiments: Map<String, ProgressState>): Completable {
        return Completable.fromCallable { repository.storeExperiments(experiments) }
    }
}
