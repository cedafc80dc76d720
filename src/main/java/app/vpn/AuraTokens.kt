package app.vpn

/**
 * Authentication tokens to interact with Aura API
 */
data class AuraTokens(val accessJWT: String, val refreshJWT: String) : AuthToken {

    /**
     * Access token for Aura API
     */
    override val token: String get() = accessJWT


}
