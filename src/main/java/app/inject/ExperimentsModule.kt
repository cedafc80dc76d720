/*
 * Supplies the experiment setup: a fixed ActiveExperiments value and the ordered list of
 * experiment sources, built from a debug repository, a Hermes repository and an antivirus
 * repository.
 */
package app.inject

import app.experiments.EmptyExperiments
import app.experiments2.EmptyExperimentsRepository
import app.features.ExperimentSource
import app.hermes.HermesExperimentsRepository
import app.ui.state.ActiveExperiments

internal object ExperimentsModule {

    /**
     * Every experiment slot, the debug one included, is filled with an empty string.
     */
    fun activeExperiments(): ActiveExperiments = ActiveExperiments(
        adsAppLaunch = "",
        adsBannerTest = "",
        autoProtectTest = "",
        nativeAdTest = "",
        optinDesignTest = "",
        optinReminder = "",
        optinTest = "",
        rateUsTest = "",
        reducedPriceTest = "",
        repeatedTrial = "",
        screenStartAdPlacementTest = "",
        timeWallTest = "",
        debugActiveExperiment = ""
    )

    /**
     * The list is ordered debug, then Hermes, then antivirus. A consumer that walks the list meets
     * the sources in that order, so reordering the arguments changes which source comes first.
     * Each repository appears exactly once.
     */
    internal fun compositeExperimentsRepository(
        debugExperimentsRepository: EmptyExperimentsRepository,
        hermesExperimentsRepository: HermesExperimentsRepository,
        antivirusExperimentsRepository: EmptyExperiments
    ): List<@JvmSuppressWildcards ExperimentSource> {
        return listOf(
            debugExperimentsRepository,
            hermesExperimentsRepository,
            antivirusExperimentsRepository
        )
    }
}
