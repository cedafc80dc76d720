/*
 * Logs any billing error as a Timber warning, with the throwable attached.
 */
package app.billing

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

internal object BillingErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) = Timber.w(t, "get billing error")
}
