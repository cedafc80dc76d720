/*
 * Rx error handler that drops any throwable and returns an empty list.
 */
package app.ui

import io.reactivex.rxjava3.functions.Function

object EmptyListErrorMapper : Function<Throwable, List<Any>> {

    override fun apply(it: Throwable): List<Any> = emptyList()
}
