/*
 * Turns each permissions-request event into false, clearing the flag that shows the permission
 * screen.
 */
package app.safebrowsing6

import io.reactivex.rxjava3.functions.Function

object ConstantFalseMapper : Function<PermissionsRequestEvent, Boolean> {
    override fun apply(it: PermissionsRequestEvent): Boolean {
        return false
    }
}
