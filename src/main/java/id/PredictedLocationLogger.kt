/*
 * Logs each predicted country code at info level through Timber.
 */
package id

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

object PredictedLocationLogger : Consumer<String> {
    override fun accept(it: String) {
        Timber.i("predicted user location: $it")
    }
}
