package app.inject

import app.experiments.EmptyExperiments
import app.experiments2.EmptyExperimentsRepository
import app.features.ExperimentSource
import app.hermes.HermesExperimentsRepository
import app.ui.state.ActiveExperiments

internal object ExperimentsModule {

    /**
     * Every experiment slot is filled with an empty string, for both top and bottom variants.
     */
    fun activeExperiments(): ActiveExperiments = ActiveExperiments(
        exp1Top = "",
        exp2Top = "",
        exp1Bottom = "",
        exp2Bottom = "",
        exp1HockeyApp = "",
        exp2HockeyApp = "",
        exp1UsageLevel = "",
        exp2UsageLevel = "",
        exp1BasicScan = "",
        exp2BasicScan = "",
        exp1BackInterval = "",
        exp2BackInterval = "",
        exp1BackProb = ""
    )

    internal fun compositeExperimentsRepository(
        debugExperimentsRepository: EmptyExperimentsRepository,
        hermesExperimentsRepository: HermesExperimentsRepository,
        antivirusExperimentsRepository: EmptyExperiments
    ): List<@JvmSuppressWildcards ExperimentSource> {
        // The list has a fixed order: debug, Hermes, antivirus. Keep it when adding sources.
        return listOf(
            debugExperimentsRepository,
            hermesExperimentsRepository,
            antivirusExperimentsRepository
        )
    }
}
