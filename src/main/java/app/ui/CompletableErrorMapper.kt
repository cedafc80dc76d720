/*
 * Rewrites a failure as a Completable that errors with the mapper's replacement for the original
 * throwable.
 */
package app.ui

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class CompletableErrorMapper(private val mapper: (Throwable) -> Throwable) : Function<Throwable, CompletableSource> {
    override fun apply(t: Throwable): CompletableSource {
        return Completable.error(mapper(t))
    }
}
