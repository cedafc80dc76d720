/*
 * Hides the soft keyboard on the controller each time a sign-up click event arrives, ignoring the
 * event's contents.
 */
package app.signup

import app.events.fallback.SignUpClickedUiEvent
import app.screen.hideKeyboard
import io.reactivex.rxjava3.functions.Consumer

internal class HideKeyboardConsumer(private val fragment: SignUpController) :
    Consumer<SignUpClickedUiEvent> {
    override fun accept(it: SignUpClickedUiEvent) {
        fragment.hideKeyboard()
    }
}
