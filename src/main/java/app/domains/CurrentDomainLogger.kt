/*
 * Logs each selected current domain at info level as it passes through.
 */
package app.domains

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

object CurrentDomainLogger : Consumer<String> {

    override fun accept(it: String) {
        Timber.i("Current domain is $it")
    }
}
