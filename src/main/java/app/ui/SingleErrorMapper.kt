/*
 * Replaces an upstream failure with a Single of T that errors with the mapper's translation of it.
 */
package app.ui

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class SingleErrorMapper<T : Any>(private val mapper: (Throwable) -> Throwable) : Function<Throwable, SingleSource<T>> {
    override fun apply(t: Throwable): SingleSource<T> {
        return Single.error(mapper(t))
    }
}
