/*
 * Logs a scan error at warning level and does nothing else with it.
 */
package antivirus

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ScanErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.Forest.w(throwable, "scan error")
    }
}
