package app.validation

import app.validation2.StatusValidator
import app.validation2.ValidationStatus

/**
 * Password field status, by the same rules as app.auth.FieldValidator: EMPTY when blank,
 * TOO_SHORT under six characters, else NONE.
 */
class PasswordStatusValidator : StatusValidator {
    override fun check(value: String): ValidationStatus = when {
        value.isBlank() -> ValidationStatus.EMPTY
        value.length < MIN_LENGTH -> ValidationStatus.TOO_SHORT
        else -> ValidationStatus.NONE
    }

    private companion object {
        const val MIN_LENGTH = 6
    }
}
