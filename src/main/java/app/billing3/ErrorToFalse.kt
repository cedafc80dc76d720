/*
 * Turns any Throwable into false, for use with RxJava onErrorReturn.
 */
package app.billing3

import io.reactivex.rxjava3.functions.Function

object ErrorToFalse : Function<Throwable, Boolean> {
    override fun apply(it: Throwable) = false
}
