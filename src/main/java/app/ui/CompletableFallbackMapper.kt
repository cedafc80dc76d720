/*
 * Maps any Throwable to the one Completable given at construction, ignoring the error itself, so
 * it can serve as an error-resume function.
 */
package app.ui

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class CompletableFallbackMapper(
    private val fallback: Completable
) : Function<Throwable, CompletableSource> {
    override fun apply(it: Throwable): CompletableSource {
        return fallback
    }
}
