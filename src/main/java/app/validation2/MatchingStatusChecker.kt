/*
 * Runs the validator, then reports MISMATCH when a value that passed differs from its verification
 * copy.
 */
package app.validation2

fun checkWithMatching(
        validator: StatusValidator,
        value: String,
        valueVerification: String
): ValidationStatus {
    return when(val result: ValidationStatus = validator.check(value)) {
        // Only a NONE result leads to the comparison, so a validator error takes precedence over a
        // mismatch.
        ValidationStatus.NONE -> if (value != valueVerification) {
            ValidationStatus.MISMATCH
        } else {
            result
        }
        else -> result
    }
}
