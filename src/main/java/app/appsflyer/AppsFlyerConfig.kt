package app.appsflyer

/**
 * debugLog is passed to AppsFlyerLib.setDebugLog during initialization.
 */
internal data class AppsFlyerConfig(
    val apiKey: String,
    internal val debugLog: Boolean
)
