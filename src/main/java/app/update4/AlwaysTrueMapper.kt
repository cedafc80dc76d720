/*
 * Turns each Unit event into true, used to flag dialog-shown events.
 */
package app.update4

import io.reactivex.rxjava3.functions.Function

object AlwaysTrueMapper : Function<Unit, Boolean> {
    override fun apply(t: Unit) = true
}
