/*
 * Holds the AppsFlyer SDK key and the flag for the SDK's debug logging.
 */
package app.appsflyer

data class AppsFlyerConfig(
    val apiKey: String,
    internal val debugLog: Boolean
)
