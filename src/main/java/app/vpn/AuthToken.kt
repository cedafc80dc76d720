package app.vpn

/**
 * A token that authenticates the user to the backend.
 */
interface AuthToken {
    val token: String
}
