package app.product

/**
 * Adds a password to HasEmail (Kotlin form of Credentials.java).
 */
interface Credentials : HasEmail {
    override val email: String

    val password: String
}
