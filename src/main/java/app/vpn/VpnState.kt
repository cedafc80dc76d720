package app.vpn

/**
 * When a partner ad may be shown, by the state of the protected connection.
 */
enum class VpnState {
    ANY,
    CONNECTED,
    DISCONNECTED
}
