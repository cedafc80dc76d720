/*
 * Turns each upstream error into a Maybe that fails with the mapper's replacement error, suited to
 * onErrorResumeNext.
 */
package app.ui

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

class ErrorMapper(
    private val mapper: (Throwable) -> Throwable,
) : Function<Throwable, MaybeSource<Any>> {

    override fun apply(t: Throwable): MaybeSource<Any> {
        return Maybe.error(mapper(t))
    }
}
