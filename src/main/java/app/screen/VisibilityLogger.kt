/*
 * Callback that logs each reported visibility value through the screen's debug log.
 */
package app.screen

import app.ui.Value

class VisibilityLogger(private val view: BaseView<*, *, *>) : (Value<Boolean>) -> Unit {

    override fun invoke(valueChange: Value<Boolean>) {
        view.d("screen is visible = ${valueChange.value}")
    }
}
