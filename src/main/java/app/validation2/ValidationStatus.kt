package app.validation2

/**
 * Outcome of checking one input field; NONE means the value passed.
 */
enum class ValidationStatus {
    NONE,
    EMPTY,
    TOO_SHORT,
    WRONG_FORMAT,
    MISMATCH
}

/** The same status under the name the sign-up and sign-in screens use. */
typealias FieldStatus = ValidationStatus

/** Holder of one field status, under the name the screens' ui data use. */
typealias FieldStatusHolder = FieldStatusAlwaysUnique
