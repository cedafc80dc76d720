package app.validation2

/**
 * Gives the ValidationResults.kt helpers a named receiver, as the error mappers call them.
 */
object ValidationResults {
    fun getValidationResultFor(throwable: Throwable, field: ValidationField): ValidationStatus =
        throwable.getValidationResultFor(field)
}
