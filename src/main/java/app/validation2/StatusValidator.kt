package app.validation2

/**
 * Checks one field value and answers with its status instead of an error.
 */
interface StatusValidator {
    fun check(value: String): ValidationStatus
}
