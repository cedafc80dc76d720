package app.validation2

/**
 * The input field a validation error belongs to.
 */
enum class ValidationField {
    EMAIL,
    PASSWORD
}
