/*
 * Checks a string and reports an outcome for each rule.
 */
package app.validation

interface InputValidator {

    fun validate(value: String): ValidationResult
}
