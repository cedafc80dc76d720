package app.model

import vi.b_2

/**
 * Both version fields are private, so callers read them only through the two getters, which return
 * them unchanged.
 */
data class UpdateConfig2(
    @b_2("url") val url: String,
    @b_2("update_available", alternate = ["updateAvailable"]) private val updateAvailableVersion: Int,
    @b_2("update_required", alternate = ["updateRequired"]) private val updateRequiredVersion: Int
) {
    fun getUpdateAvailableVersion() = updateAvailableVersion
    fun getUpdateRequiredVersion() = updateRequiredVersion

    override fun toString() =
        "UpdateConfig(url=$url, updateAvailableVersion=$updateAvailableVersion, updateRequiredVersion=$updateRequiredVersion)"
}
