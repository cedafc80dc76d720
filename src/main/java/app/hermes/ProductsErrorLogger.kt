/*
 * Lazily created consumer that logs product loading failures at warning level, with the throwable.
 */
package app.hermes

import timber.log.Timber.Forest
import io.reactivex.rxjava3.functions.Consumer

internal val ProductsErrorLogger by lazy {
    Consumer<Throwable> {
        Forest.w(it, "#PRICES >> (4) Products loading error")
    }
}
