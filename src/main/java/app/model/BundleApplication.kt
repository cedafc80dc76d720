/*
 * Gson-mapped record for one bundle application, holding its text, price, links and redemption
 * flags, plus nested InfoPage2 and NextStep objects. Construction checks the id and name, and
 * toString prints every field under a Pango-prefixed class name.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class BundleApplication(
    @field:SerializedName("id") val appId : String,
    @field:SerializedName("reporting_id") val reportingId : String,
    @field:SerializedName("name") val appName : String,
    @field:SerializedName("description") val appDescription : String,
    @field:SerializedName("price_per_month") val appPrice : String,
    @field:SerializedName("redeem_url") val appRedeemUrl : String,
    @field:SerializedName("deeplink") val appDeepLink : String,
    @field:SerializedName("is_new") val isNew : Boolean,
    @field:SerializedName("is_redeemed") val isRedeemed : Boolean,
    @field:SerializedName("info_page") val infoPage : InfoPage2,
    @field:SerializedName("next_step") val nextStep : NextStep
) {
    /**
     * Runs with the primary constructor. An empty appId or appName makes require throw
     * IllegalArgumentException with the given message. Blank strings such as " " still pass,
     * because isNotEmpty only rejects length zero.
     */
    init {
        require(appId.isNotEmpty()) { "App ID must not be empty." }
        require(appName.isNotEmpty()) { "App name must not be empty." }
    }

    /**
     * Replaces the data-class default so the output reads PangoBundleApplication; infoPage and
     * nextStep are printed through their own toString.
     */
    override fun toString(): String =
        "PangoBundleApplication(appId=$appId, reportingId=$reportingId, appName=$appName, " +
            "appDescription=$appDescription, appPrice=$appPrice, appRedeemUrl=$appRedeemUrl, " +
            "appDeepLink=$appDeepLink, isNew=$isNew, isRedeemed=$isRedeemed, infoPage=$infoPage, " +
            "nextStep=$nextStep)"
}
