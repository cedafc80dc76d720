package app.scan

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a start-scan failure as a Timber warning, with its throwable.
 */
class StartScanErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) = Timber.w(it, "Start scan error")
}
