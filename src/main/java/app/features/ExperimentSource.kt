package app.features

import app.ui.state.ProgressState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.features.afterExperimentsLoaded as defaultAfterExperimentsLoaded
import app.features.fetchExperiments as defaultFetchExperiments
import app.features.getExperimentsAsync as defaultExperimentsAsync

/**
 * A source of experiment groups by experiment name. Only [experiments] has no default: fetching
 * and waiting for the load complete at once, and the async form reads [experiments] per
 * subscription (ExperimentsHelper.kt).
 */
interface ExperimentSource {
    val experiments: Map<String, ProgressState>

    val experimentsAsync: Observable<Map<String, ProgressState>>
        get() = ExperimentsHelper.getExperimentsAsync(this)

    fun fetchExperiments(): Completable = ExperimentsHelper.fetchExperiments(this)

    fun afterExperimentsLoaded(): Completable = ExperimentsHelper.afterExperimentsLoaded(this)

    companion object {
        /** The group a config names ("A".."K", any case); an unknown name falls back to group A. */
        fun getExperimentGroupByName(name: String): ProgressState =
            ProgressState.values().firstOrNull { it.name.equals(name.trim(), ignoreCase = true) } ?: ProgressState.A
    }
}

/** The interface's defaults, callable from Java implementations and from overriding classes. */
object ExperimentsHelper {
    @JvmStatic
    fun getExperimentsAsync(source: ExperimentSource): Observable<Map<String, ProgressState>> =
        source.defaultExperimentsAsync()

    @JvmStatic
    fun fetchExperiments(source: ExperimentSource): Completable = source.defaultFetchExperiments()

    @JvmStatic
    fun afterExperimentsLoaded(source: ExperimentSource): Completable =
        source.defaultAfterExperimentsLoaded()
}
