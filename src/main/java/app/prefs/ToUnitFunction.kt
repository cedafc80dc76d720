/*
 * Maps any key string to Unit, so subscribers receive a bare change signal.
 */
package app.prefs

import io.reactivex.rxjava3.functions.Function

object ToUnitFunction : Function<String, Unit> {
    override fun apply(it: String) = Unit
}
