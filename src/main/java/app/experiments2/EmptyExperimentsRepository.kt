/*
 * Stands in as an experiment source with nothing in it. The experiment map is always empty, and
 * setExperiments ignores its input and completes at once. Async reads, fetching and the after-load
 * step are all passed to ExperimentsHelper with this instance.
 */
package app.experiments2

import app.features.ExperimentSource
import app.features.ExperimentsHelper
import app.ui.state.ProgressState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class EmptyExperimentsRepository : ExperimentSource {

    @get:Synchronized
    override val experiments: Map<String, ProgressState>
        get() = emptyMap()

    override val experimentsAsync: Observable<Map<String, ProgressState>>
        get() = ExperimentsHelper.getExperimentsAsync(this)

    @Synchronized
    fun setExperiments(
        experiments: Map<String, ProgressState>
    ): Completable = Completable.complete()

    override fun fetchExperiments(): Completable = ExperimentsHelper.fetchExperiments(this)

    override fun afterExperimentsLoaded(): Completable = ExperimentsHelper.afterExperimentsLoaded(this)
}
