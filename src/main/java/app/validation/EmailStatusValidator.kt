package app.validation

import app.validation2.StatusValidator
import app.validation2.ValidationStatus

/**
 * Email field status: EMPTY when blank, WRONG_FORMAT when the checker rejects it, else NONE.
 */
class EmailStatusValidator(private val emailChecker: EmailChecker) : StatusValidator {
    override fun check(value: String): ValidationStatus = when {
        value.isBlank() -> ValidationStatus.EMPTY
        !emailChecker.check(value) -> ValidationStatus.WRONG_FORMAT
        else -> ValidationStatus.NONE
    }
}
