/*
 * Converts an upstream error into an Observable of T that fails immediately with whatever the
 * mapper makes of it.
 */
package app.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ObservableErrorMapper<T : Any>(private val mapper: (Throwable) -> Throwable) : Function<Throwable, ObservableSource<T>> {
    override fun apply(t: Throwable): ObservableSource<T> {
        return Observable.error(mapper(t))
    }
}
