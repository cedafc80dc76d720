/*
 * Seven VPN connection states; @Keep shields them from code shrinking.
 */
package com.anchorfree.kraken.vpn

import androidx.annotation.Keep

@Keep
enum class VpnState {
    CONNECTED,
    IDLE,
    PAUSED,
    CONNECTING,
    RECONNECTING,
    DISCONNECTING,
    ERROR
}
