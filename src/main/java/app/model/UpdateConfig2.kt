/*
 * Gson-mapped update settings with a URL and two version numbers, each read from a snake_case or
 * camelCase JSON key and exposed through plain getters.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UpdateConfig2(
    @SerializedName("url") val url: String,
    @SerializedName("update_available", alternate = ["updateAvailable"]) private val updateAvailableVersion: Int,
    @SerializedName("update_required", alternate = ["updateRequired"]) private val updateRequiredVersion: Int
) {
    fun getUpdateAvailableVersion() = updateAvailableVersion
    fun getUpdateRequiredVersion() = updateRequiredVersion

    override fun toString() =
        "UpdateConfig(url=$url, updateAvailableVersion=$updateAvailableVersion, updateRequiredVersion=$updateRequiredVersion)"
}
