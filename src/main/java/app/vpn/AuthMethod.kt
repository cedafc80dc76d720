package app.vpn

/**
 * Supported authentication methods.
 */
data class AuthMethod(
        val type: String,
        val email: String? = null,
        val accessToken: String? = null,
        val password: String? = null) {
    /**
     * These strings are the values stored in type. ELITE, ELITE_ANONYMOUS and CUSTOM_OAUTH have no
     * factory in this object.
     */
    companion object {
        val ANONYMOUS = "anonymous"
        val CUSTOM_OAUTH = "oauth"
        val ELITE = "elite"
        val ELITE_ANONYMOUS = "elite_anonymous"
        val EMAIL = "email"
        val FACEBOOK = "facebook"
        val FIREBASE = "firebase"
        val GITHUB = "github"
        val GOOGLE = "google"
        val PANGO = "pango"
        val TWITTER = "twitter"

        /**
         * Create an email AuthMethod
         *
         * @param email   user email
         * @return the email authentication method
         */
        fun email(email: String?): AuthMethod {
            // Only type and email are set; password and accessToken stay null. A null email is
            // passed through unchecked.
            return AuthMethod(
                    type = EMAIL,
                    email = email
            )
        }

        /**
         * Create an email AuthMethod
         *
         * @param email   user email
         * @param password user password
         * @return the email authentication method
         */
        fun email(email: String?, password: String?): AuthMethod {
            // Both arguments may be null and are stored as given.
            return AuthMethod(
                    type = EMAIL,
                    email = email,
                    password = password
            )
        }

        /**
         * Creates new `AuthMethod` with the specified type and token.
         *
         * @param type methodType
         * @param token token
         * @return a new `AuthMethod`
         */
        private fun create(type: String, token: String): AuthMethod {
            // Shared by every token-based factory. Only type and accessToken are set; email and
            // password stay null.
            return AuthMethod(
                    type = type,
                    accessToken = token
            )
        }

        /**
         * Creates a new anonymous account.
         *
         * @return auth method
         */
        fun anonymous(): AuthMethod {
            // Only type is set; all credential fields stay null.
            return AuthMethod(
                    type = ANONYMOUS
            )
        }

        /**
         * Creates Custom OAuth based auth method with the specified type and access token.
         *
         * @param accessToken OAuth access token
         * @param type auth method type
         * @return a new `AuthMethod`
         */
        fun customOauth(accessToken: String, type: String): AuthMethod {
            // The parameter order here is (accessToken, type), the reverse of create. The type
            // string is stored exactly as given; CUSTOM_OAUTH is not filled in.
            return create(type, accessToken)
        }

        /**
         * Creates Facebook based auth method with the specified access token.
         *
         * @param accessToken Facebook access token
         * @return a new `AuthMethod`
         */
        fun facebook(accessToken: String): AuthMethod {
            return create(FACEBOOK, accessToken)
        }

        /**
         * Authenticate via firebase.
         *
         * @param accessToken access token
         * @return a new `AuthMethod`
         */
        fun firebase(accessToken: String): AuthMethod {
            return create(FIREBASE, accessToken)
        }

        /**
         * Authenticate via GitHub.
         *
         * @param accessToken access token
         * @return a new `AuthMethod`
         */
        fun github(accessToken: String): AuthMethod {
            return create(GITHUB, accessToken)
        }

        /**
         * Authenticate via Pango.
         *
         * @param accessToken access token
         * @return a new `AuthMethod`
         */
        fun pango(accessToken: String): AuthMethod {
            return create(PANGO, accessToken)
        }

        /**
         * Authenticate via Google.
         *
         * @param accessToken access token
         * @return a new `AuthMethod`
         */
        fun google(accessToken: String): AuthMethod {
            return create(GOOGLE, accessToken)
        }

        /**
         * Authenticate via Twitter.
         *
         * @param accessToken access token
         * @return a new `AuthMethod`
         */
        fun twitter(accessToken: String): AuthMethod {
            return create(TWITTER, accessToken)
        }
    }
}
