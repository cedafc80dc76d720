/*
 * Keeps experiment group assignments. fetchExperiments loads the experiments section, passes it
 * through ExperimentsSource and ExperimentGroupMapper on the io scheduler, takes only the first
 * emission and stores it as JSON in user preferences. The experiments property reads that JSON
 * back and filters it to the currently active keys, so keys that were stored but are no longer
 * active are hidden without being deleted.
 */
package app.hermes

import app.data.ExperimentsSection
import app.features.ExperimentSource
import app.prefs.UserPreferences
import app.rx.Schedulers2 as ThreadSchedulers
import app.sections.SectionRepository
import app.ui.state.ActiveExperiments
import app.ui.state.ProgressState
import com.squareup.moshi.JsonAdapter
import io.reactivex.rxjava3.core.Completable
import timber.log.Timber

class HermesExperimentsRepository(
    val hermes: SectionRepository,
    val activeExperiments: ActiveExperiments,
    private val appSchedulers: ThreadSchedulers,
    private val storage: UserPreferences,
    private val experimentsAdapter: JsonAdapter<Map<String, ProgressState>>
) : ExperimentSource {

    fun storeExperiments(experiments: Map<String, ProgressState>) {
        Timber.v("Experiments are stored: $experiments")
        storage.setValue(HERMES_EXPERIMENT_KEY, experimentsAdapter.toJson(experiments))
    }

    override fun fetchExperiments(): Completable {
        return hermes.fetchSections(listOf(ExperimentsSection.INSTANCE), null, true)
            .flatMapObservable(ExperimentsSource(this))
            .map(ExperimentGroupMapper(this))
            .subscribeOn(appSchedulers.io())
            .firstOrError()
            .flatMapCompletable(ExperimentsStorer(this))
    }

    override val experiments: Map<String, ProgressState> get() {
        // When nothing is stored, the default "{}" parses to an empty map, and a null parse result
        // also gives an empty map.
        val experiments = storage.getValue(HERMES_EXPERIMENT_KEY, "{}")
        val map = experimentsAdapter.fromJson(experiments)?.filter {
            activeExperiments.experimentKeys.contains(it.key)
        } ?: emptyMap()
        Timber.w("Hermes Experiments :: $map")
        return map
    }

    companion object {
        const val HERMES_EXPERIMENT_KEY =
            "com.anchorfree.hermes.HermesExperimentsRepository.HermesExperimentsRepository"
    }
}
