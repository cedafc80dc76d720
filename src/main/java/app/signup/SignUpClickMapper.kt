/*
 * Turns a sign-up button click into a SignUpClickedUiEvent, reading the email and password text
 * from the binding at the moment of the click.
 */
package app.signup

import android.view.View
import app.events.fallback.SignUpClickedUiEvent
import app.ui.binding.SignUpBinding
import app.ui.textString
import io.reactivex.rxjava3.functions.Function

internal class SignUpClickMapper(
    private val binding: SignUpBinding,
    private val fragment: SignUpController
) :
    Function<View, SignUpClickedUiEvent> {
    override fun apply(it: View): SignUpClickedUiEvent {
        // The password is trimmed once and sent as both password and confirmation, so the two
        // always match. The email is sent untrimmed.
        val password = binding.signUpPassword.textString().trim()
        return SignUpClickedUiEvent(
            placement = fragment.screenName,
            action = "btn_sign_up",
            email = binding.signUpEmail.textString(),
            password = password,
            passwordVerify = password,
            false,
            false
        )
    }
}
