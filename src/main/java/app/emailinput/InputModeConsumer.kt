/*
 * Runs on each text change and resets the layout to input mode only when validateOnType is off.
 */
package app.emailinput

import app.ui.setInputMode
import io.reactivex.rxjava3.functions.Consumer

class InputModeConsumer(private val validator: EmailInputValidator) : Consumer<CharSequence> {
    override fun accept(t: CharSequence) {
        if (!validator.validateOnType) {
            validator.textInput().setInputMode()
        }
    }
}
