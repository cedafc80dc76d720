/*
 * Logs a warning, with the throwable attached, when building fallback domains fails.
 */
package app.domains

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class CreateFallbackErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable){
        Timber.w(it,"create fallback domains error")
    }
}
