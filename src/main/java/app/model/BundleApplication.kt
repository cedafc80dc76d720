package app.model

import vi.EntitlementKey

/**
 * The validation in init runs on every construction, so each BundleApplication has a non-empty id
 * and name. Fields carry snake_case keys.
 */
data class BundleApplication(
    @field:EntitlementKey("id") val appId : String,
    @field:EntitlementKey("reporting_id") val reportingId : String,
    @field:EntitlementKey("name") val appName : String,
    @field:EntitlementKey("description") val appDescription : String,
    @field:EntitlementKey("price_per_month") val appPrice : String,
    @field:EntitlementKey("redeem_url") val appRedeemUrl : String,
    @field:EntitlementKey("deeplink") val appDeepLink : String,
    @field:EntitlementKey("is_new") val isNew : Boolean,
    @field:EntitlementKey("is_redeemed") val isRedeemed : Boolean,
    @field:EntitlementKey("info_page") val infoPage : InfoPage2,
    @field:EntitlementKey("next_step") val nextStep : NextStep
) {
    /**
     * require throws IllegalArgumentException, so an entry with an empty id or name cannot be
     * built at all.
     */
    init {
        require(appId.isNotEmpty()) { "App ID must not be empty." }
        require(appName.isNotEmpty()) { "App name must not be empty." }
    }

    /**
     * Prints every property. infoPage and nextStep appear through their own toString.
     */
    override fun toString(): String =
        "PangoBundleApplication(appId=$appId, reportingId=$reportingId, appName=$appName, " +
            "appDescription=$appDescription, appPrice=$appPrice, appRedeemUrl=$appRedeemUrl, " +
            "appDeepLink=$appDeepLink, isNew=$isNew, isRedeemed=$isRedeemed, infoPage=$infoPage, " +
            "nextStep=$nextStep)"
}
