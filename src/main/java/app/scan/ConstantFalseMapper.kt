/*
 * Maps every ResumedEvent to false, which clears the ask-for-permissions flag downstream.
 */
package app.scan

import io.reactivex.rxjava3.functions.Function

object ConstantFalseMapper : Function<ResumedEvent, Boolean> {
    override fun apply(it: ResumedEvent) = false
}
