/*
 * Certificate and captive URL lists for network checks, read from snake_case or camelCase keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NetworkAvailabilityTest(
    @SerializedName(value = "certificate_url", alternate = ["certificateUrl"]) val certificateUrl: List<String>,
    @SerializedName(value = "captive_url", alternate = ["captiveUrl"]) val captiveUrl: List<String>
)
