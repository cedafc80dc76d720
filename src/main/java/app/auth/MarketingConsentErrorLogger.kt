/*
 * Logs a failed marketing consent update as a warning with its throwable.
 */
package app.auth

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class MarketingConsentErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) = Timber.Forest.w(t, "Failed to update marketing consent")
}
