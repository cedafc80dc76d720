/*
 * Logs failures of product details lookups as Timber warnings, including the throwable.
 */
package app.billing

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

internal object ProductDetailsErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) = Timber.w(t, "get product details error")
}
