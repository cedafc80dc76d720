package app.billing

import ap.Logger
import io.reactivex.rxjava3.functions.Consumer

internal class PurchaseErrorLogger : Consumer<Throwable> {
    /**
     * Logs purchase failures as warnings and does not rethrow them.
     */
    override fun accept(t: Throwable) = Logger.w(t, "purchase error")
}
