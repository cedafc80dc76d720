/*
 * Logs a product loading failure as a warning, step three of the prices log sequence.
 */
package app.hermes

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object PricesLoadErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.w(it, "#PRICES >> (3) Failed to load products")
    }
}
