/*
 * Dagger bindings for the experiment layer: the composite source is exposed as the
 * ExperimentSource, and the active-experiment set may be overridden from debug config.
 */
package app.experiments2

import debug.config.DebugConfigManager
import app.features.ExperimentSource
import app.ui.state.ActiveExperiments
import dagger.Module
import dagger.Provides

@Module
object ExperimentsModule {

    internal const val EXPERIMENT_REPOSITORIES = "com.anchorfree.compositeexperimentsrepository.EXPERIMENT_REPOSITORIES"

    @Provides
    internal fun provideActiveExperimentsWithDebug(
        activeExperiments: ActiveExperiments,
        debugPrefs: DebugConfigManager
    ): ActiveExperiments {
        // When the debug config names an active experiment, it is merged in through
        // withDebugActiveExperiment; a null name returns the injected set unchanged.
        return debugPrefs.debugConfig.debugActiveExperiment
            ?.let {
                ActiveExperiments.withDebugActiveExperiment(activeExperiments, it)
            }
            ?: activeExperiments
    }

    @Provides
    internal fun provideCompositeExperimentsRepository(
        repository: CompositeExperimentSource,
        activeExperiments: ActiveExperiments
    ): ExperimentSource {

        return repository
    }
}
