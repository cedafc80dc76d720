/*
 * Logs at error level each throwable passed in, with the fixed message "Unhandled error".
 */
package app.activity

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

object UnhandledErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.Forest.e(throwable, "Unhandled error")
    }
}
