/*
 * Logs at info level when a purchase restore finishes successfully.
 */
package app.billing

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object RestoreFinishedLogger : Consumer<Unit> {
    override fun accept(it: Unit) {
        Timber.i("finished purchase restoring")
    }
}
