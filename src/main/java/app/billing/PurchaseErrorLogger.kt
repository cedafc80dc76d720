/*
 * Logs purchase failures as Timber warnings with the throwable attached.
 */
package app.billing

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

internal class PurchaseErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) = Timber.w(t, "purchase error")
}
