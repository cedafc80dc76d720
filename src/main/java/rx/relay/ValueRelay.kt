/*
 * Gives each new subscriber the current value right after registering it. skipInitialValue returns
 * a stream that registers the subscriber without sending that value.
 */
package rx.relay

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

abstract class ValueRelay : Observable<Any>() {
  abstract fun getCurrentValue(): Any

  abstract fun subscribeListener(observer: Observer<in Any>)

  fun skipInitialValue(): Observable<Any> {
    return SkipInitialRelay(this)
  }

  override fun subscribeActual(observer: Observer<in Any>) {
    subscribeListener(observer)
    observer.onNext(getCurrentValue())
  }
}
