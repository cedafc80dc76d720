package app.features

/**
 * The device details sent with tracked events (DeviceInfo reads them from the system). Kotlin form
 * of DeviceInfoSource.java, whose getters DeviceInfo's properties can't override.
 */
interface DeviceInfoSource {
    val osVersionName: String
    val osVersionCode: Int
    val brand: String
    val model: String
    val manufacturer: String
    val cellCarrier: String
    val language: String
    val networkType: String
    val cellCountry: String
    val screenDpi: Int
    val screenHeight: Int
    val screenWidth: Int
    val isWifiConnected: Boolean
    val hasNfc: Boolean
    val hasTelephone: Boolean
}
