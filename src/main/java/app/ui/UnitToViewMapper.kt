/*
 * Rx Function that ignores its Unit input and returns the wrapped View.
 */
package app.ui

import android.view.View
import io.reactivex.rxjava3.functions.Function

class UnitToViewMapper(
    private val view: View
) : Function<Unit, View> {

    override fun apply(it: Unit): View = view
}
