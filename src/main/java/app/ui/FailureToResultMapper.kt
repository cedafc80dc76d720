/*
 * Turns an error into a successful Single holding Result.failure, so downstream code receives the
 * failure as a value rather than an error.
 */
package app.ui

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

object FailureToResultMapper : Function<Throwable, SingleSource<out Result<Unit>>> {
    override fun apply(error: Throwable): SingleSource<out Result<Unit>> = Single.just(Result.failure(error))
}
