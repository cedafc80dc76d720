package app.logging2

import fk.a_2
import kraken.KrakenLoggerConfig
import timber.log.Timber
import app.product.UiModeProvider

/**
 * Initializes logging.
 * Plants the crash reporting tree.
 */
class LoggingInitializer(
    private val debugTree: a_2<Timber.Tree>,
    private val crashlyticsTree: a_2<Timber.Tree>,
    private val krakenLoggerInitializer: a_2<KrakenLoggerConfig>,
    private val uiMode: a_2<UiModeProvider>
) {

    fun initLogging() {
        // The returned config is discarded; the call is made only to resolve it before any tree is
        // planted.
        krakenLoggerInitializer.get()
        Timber.plant(crashlyticsTree.get())
        // Logged only after planting, so the planted tree can receive it.
        Timber.w("UiModeType = ${uiMode.get().uiModeType.name}")
    }
}
