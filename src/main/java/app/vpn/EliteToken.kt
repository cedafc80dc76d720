package app.vpn

/**
 * Authentication token
 */
 data class EliteToken(override val token: String) : AuthToken
