package app.validation2

/**
 * A ui event that carries a typed email address to validate.
 */
interface EmailInput {
    val email: String
}
