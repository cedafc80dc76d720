/*
 * Maps each text change to an EmailInput built from the EditText's current text, ignoring the
 * emitted value itself.
 */
package app.emailinput

import app.ui.textString
import app.validation2.EmailInput
import io.reactivex.rxjava3.functions.Function

class TextToUiEventFunction(private val validator: EmailInputValidator) :
    Function<CharSequence, EmailInput> {
    override fun apply(t: CharSequence): EmailInput {
        return validator.createUiEvent(validator.editText.textString())
    }
}
