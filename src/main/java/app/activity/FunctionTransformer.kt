/*
 * Adapts a plain Observable-to-Observable function into an ObservableTransformer so it can be
 * passed to compose; apply just calls the function on the upstream.
 */
package app.activity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

@Suppress("UNCHECKED_CAST")
class FunctionTransformer<T : Any, R : Any>(
        private val function: (Observable<T>) -> Observable<R>
) : ObservableTransformer<T, R> {

    override fun apply(upstream: Observable<T>): ObservableSource<R> {
        return function.invoke(upstream)
    }
}
