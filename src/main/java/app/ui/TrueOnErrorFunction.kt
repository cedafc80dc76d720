/*
 * Ignores the error and returns source after filterTrue, so the caller's switchMap subscribes to
 * source again on each error.
 */
package app.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class TrueOnErrorFunction(
    private val source: Observable<Boolean>
) : Function<Throwable, ObservableSource<out Boolean>> {

    override fun apply(it: Throwable): ObservableSource<out Boolean> = source.filterTrue()
}
