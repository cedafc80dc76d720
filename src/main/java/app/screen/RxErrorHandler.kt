/*
 * Rx error consumer that rethrows any stream error wrapped in RuntimeException.
 */
package app.screen

import io.reactivex.rxjava3.functions.Consumer

object RxErrorHandler : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        throw RuntimeException("Handle Rx flow exception", it)
    }
}
