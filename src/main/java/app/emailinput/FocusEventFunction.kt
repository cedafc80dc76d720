package app.emailinput

import app.ui.textString
import app.validation2.EmailInput
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a focus loss into a validation event for the text the field holds.
 */
class FocusEventFunction(private val validator: EmailInputValidator) : Function<Boolean, EmailInput> {
    override fun apply(hasFocus: Boolean): EmailInput = validator.createUiEvent(validator.editText.textString())
}
