package app.model

import json.EntitlementKey

/**
 * Snake_case keys also accept camelCase alternates; updateConfig is required, the others may be
 * null.
 */
data class ConfigAndroid(
    @EntitlementKey(value = "ads_config", alternate = ["adsConfig"])
    val adsConfig: AdsConfig?,
    @EntitlementKey(value = "purchase_failure_url", alternate = ["purchaseFailureUrl"])
    val purchaseFailureUrl: String?,
    @EntitlementKey(value = "update_config", alternate = ["updateConfig"])
    val updateConfig: UpdateConfig2,
    @EntitlementKey("experiments")
    val experiments: Experiments2?
)
