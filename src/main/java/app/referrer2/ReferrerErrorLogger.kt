/*
 * Warns with the throwable of a failed referrer fetch before the repository swallows it.
 */
package app.referrer2

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ReferrerErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.w(t, "install referrer hasn't succeeded")
    }
}
