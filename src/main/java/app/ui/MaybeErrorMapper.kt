package app.ui

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

/**
 * For Maybe onErrorResumeNext: re-signals the error as mapper's result, never recovers.
 */
class MaybeErrorMapper<T : Any>(private val mapper: (Throwable) -> Throwable) : Function<Throwable, MaybeSource<T>> {
    override fun apply(t: Throwable): MaybeSource<T> = Maybe.error(mapper(t))
}
