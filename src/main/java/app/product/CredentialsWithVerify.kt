package app.product

/**
 * The credentials of a sign-up with the password typed twice (Kotlin form of
 * CredentialsWithVerify.java).
 */
interface CredentialsWithVerify : Credentials {
    override val email: String

    override val password: String

    val passwordVerify: String

    /** Whether the user agreed to marketing mail on the sign-up screen. */
    val isMarketingConsentGiven: Boolean

    /** The same choice under the name the sign-up use case reads. */
    val marketingConsentGiven: Boolean
        get() = isMarketingConsentGiven
}
