package app.screen

import app.ui.ValueChange

/**
 * Used as the change callback of BaseView's isViewVisible property.
 */
class VisibilityLogger(private val view: BaseView) : (ValueChange<Boolean>) -> Unit {

    override fun invoke(valueChange: ValueChange<Boolean>) {
        view.d("screen is visible = ${valueChange.value}")
    }
}
