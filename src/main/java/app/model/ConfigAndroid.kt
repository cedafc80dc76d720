/*
 * Gson model for the Android section of a config; three of its fields accept either a snake_case
 * or a camelCase JSON key, and only updateConfig is typed non-null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ConfigAndroid(
    @SerializedName(value = "ads_config", alternate = ["adsConfig"])
    val adsConfig: AdsConfig?,
    @SerializedName(value = "purchase_failure_url", alternate = ["purchaseFailureUrl"])
    val purchaseFailureUrl: String?,
    @SerializedName(value = "update_config", alternate = ["updateConfig"])
    val updateConfig: UpdateConfig2,
    @SerializedName("experiments")
    val experiments: Experiments2?
)
