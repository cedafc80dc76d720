/*
 * Logs any throwable it receives as a warning with a fixed scan-initialization message.
 */
package app.injection

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber.Forest

class ScanErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Forest.w(throwable, "Error during scan initialization")
    }
}
