package app.product

/**
 * The credentials of a sign-in (Kotlin form of LoginCredentials.java); LoginUseCaseImpl signs an
 * anonymous command in anonymously, without checking its email and password.
 */
interface LoginCredentials : Credentials {
    override val email: String

    override val password: String

    val isAnonymous: Boolean
}
