/*
 * Adapts a Kotlin lambda to an RxJava Function, passing each item straight to it and returning its
 * SingleSource.
 */
package app.ui

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class SingleMapper(
    private val mapper: (Any) -> SingleSource<out List<Any>>
) : Function<Any, SingleSource<out List<Any>>> {
    override fun apply(item: Any): SingleSource<out List<Any>> = mapper(item)
}
