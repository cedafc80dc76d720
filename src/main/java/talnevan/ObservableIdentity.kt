/*
 * Returns each Observable unchanged, so using it with flatMap or switchMap flattens a stream of
 * Observables.
 */
package talnevan

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object ObservableIdentity : Function<Observable<Any>, ObservableSource<Any>> {
    override fun apply(it: Observable<Any>): ObservableSource<Any> = it
}
