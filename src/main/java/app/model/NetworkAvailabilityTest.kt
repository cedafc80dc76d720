package app.model

import json.EntitlementKey

/**
 * Both properties are non-null lists of URL strings, and the type still allows an empty list.
 */
data class NetworkAvailabilityTest(
    @EntitlementKey(value = "certificate_url", alternate = "certificateUrl") val certificateUrl: List<String>,
    @EntitlementKey(value = "captive_url", alternate = "captiveUrl") val captiveUrl: List<String>
)
