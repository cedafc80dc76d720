package rx.relay

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

// Subscribes to the source without emitting its current value first.
internal class SkipInitialRelay(private val source: ValueRelay) : Observable<Any>() {
    /**
     * Only registers the listener, so the observer receives later values but never the current
     * one.
     */
    override fun subscribeActual(observer: Observer<in Any>) {
        source.subscribeListener(observer)
    }
}
