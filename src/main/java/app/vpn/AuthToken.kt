package app.vpn

/**
 * A token the backend gave the user: the backend's own session token or the account JWTs.
 */
interface AuthToken {
    val token: String
}
