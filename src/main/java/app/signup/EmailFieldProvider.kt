package app.signup

import app.emailinput.EmailInputValidator
import app.events.fallback.EmailValidationUiEvent

internal class EmailFieldProvider(private val fragment: SignUpController) :
    () -> EmailInputValidator {
    override fun invoke(): EmailInputValidator {
        // The layout is read from the current binding each time the validator calls for it.
        return EmailInputValidator(
            { fragment.binding.signUpEmailLayout },
            ::EmailValidationUiEvent
        )
    }
}
