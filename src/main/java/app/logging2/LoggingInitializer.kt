/*
 * Sets up app logging. Each dependency is fetched from its Provider only inside initLogging, which
 * first obtains the Kraken logger config and then plants the crash tree.
 */
package app.logging2

import javax.inject.Provider
import kraken.KrakenLoggerConfig
import timber.log.Timber
import app.product.UiModeProvider

/**
 * Initializes logging.
 * Plants the crash reporting tree.
 */
class LoggingInitializer(
    private val debugTree: Provider<Timber.Tree>,
    private val crashlyticsTree: Provider<Timber.Tree>,
    private val krakenLoggerInitializer: Provider<KrakenLoggerConfig>,
    private val uiMode: Provider<UiModeProvider>
) {

    fun initLogging() {
        krakenLoggerInitializer.get()
        Timber.plant(crashlyticsTree.get())
        // Logged after planting, so the line also goes to the crash tree.
        Timber.w("UiModeType = ${uiMode.get().uiModeType.name}")
    }
}
