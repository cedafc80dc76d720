/*
 * Holds the key for each experiment and derives the list of the non-empty ones; the debug
 * experiment is kept separately and left out of that list.
 */
package app.ui.state

data class ActiveExperiments(
    val adsAppLaunch: String,
    val adsBannerTest: String,
    val autoProtectTest: String,
    val nativeAdTest: String,
    val optinDesignTest: String,
    val optinReminder: String,
    val optinTest: String,
    val rateUsTest: String,
    val reducedPriceTest: String,
    val repeatedTrial: String,
    val screenStartAdPlacementTest: String,
    val timeWallTest: String,
    val debugActiveExperiment: String
) {

    val experimentKeys: List<String>

    init {
        // listOfNotNull drops the trailing null and the filter drops empty strings, so with only
        // optinTest = "B" and every other key "" the result is ["B"].
        experimentKeys =
            listOfNotNull(
                adsAppLaunch,
                adsBannerTest,
                autoProtectTest,
                nativeAdTest,
                optinDesignTest,
                optinReminder,
                optinTest,
                rateUsTest,
                reducedPriceTest,
                repeatedTrial,
                screenStartAdPlacementTest,
                timeWallTest,
                null
            ).filter { it.isNotEmpty() }
    }

    companion object {
        /**
         * copy runs the constructor again, so experimentKeys is rebuilt but stays the same,
         * because the debug value is not part of it.
         */
        fun withDebugActiveExperiment(
            activeExperiments: ActiveExperiments,
            debugActiveExperiment: String
        ): ActiveExperiments {
            return activeExperiments.copy(
                debugActiveExperiment = debugActiveExperiment
            )
        }
    }
}
