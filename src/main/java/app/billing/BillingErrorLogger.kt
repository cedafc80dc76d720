package app.billing

import ap.Logger
import io.reactivex.rxjava3.functions.Consumer

/**
 * Only logs the error as a warning with a fixed message.
 */
internal object BillingErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) = Logger.w(t, "get billing error")
}
