package app.billing

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs each connection state code as it arrives.
 */
internal object ServiceConnectionLogger : Consumer<Int> {
    override fun accept(responseCode: Int) {
        Timber.d("#PRICES >> Billing >> connection state changed: $responseCode")
    }
}
