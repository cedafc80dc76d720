package app.validation2

/**
 * A ui event that carries a typed password to validate.
 */
interface ValidationInput {
    val password: String
}
