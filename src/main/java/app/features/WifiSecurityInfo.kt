package app.features

/**
 * The security of the Wi-Fi network the device is connected to: its SSID and the capabilities
 * string of its scan result (e.g. "[WPA2-PSK-CCMP][ESS]"; empty when the network is not in the
 * scan results).
 */
data class WifiSecurityInfo(
    val ssid: String,
    val capabilities: String
)
