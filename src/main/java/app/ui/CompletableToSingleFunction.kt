/*
 * Runs the action's Completable for a value and emits that same value once it completes; errors
 * pass through unchanged.
 */
package app.ui

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class CompletableToSingleFunction<T : Any>(private val action: (T) -> Completable) : Function<T, SingleSource<T>> {

    override fun apply(value: T): SingleSource<T> {
        return action(value).toSingleDefault(value)
    }

}
