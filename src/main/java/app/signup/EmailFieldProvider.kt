package app.signup

import app.emailinput.EmailInputValidator
import app.events.fallback.EmailValidationUiEvent

internal class EmailFieldProvider(private val fragment: SignUpController) :
    () -> EmailInputValidator {
    override fun invoke(): EmailInputValidator {
        // fragment.binding is read now, while signUpEmailLayout is read only when the validator
        // calls the reference.
        return EmailInputValidator(
            fragment.binding::signUpEmailLayout,
            ::EmailValidationUiEvent
        )
    }
}
