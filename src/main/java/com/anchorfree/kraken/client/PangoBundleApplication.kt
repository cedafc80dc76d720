/*
 * Describes the JSON shape of a bundled app entry and maps snake_case keys onto properties, with
 * Moshi generating adapters for it and for the nested NextStep. Fields with defaults may be absent
 * from the JSON, while isNew, infoPage and nextStep have no default and must be present.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PangoBundleApplication(
    @Json(name = "id") val appId: String = "",
    @Json(name = "name") val appName: String = "",
    @Json(name = "description") val appDescription: String = "",
    @Json(name = "price_per_month") val appPrice: String = "",
    @Json(name = "redeem_url") val appRedeemUrl: String = "",
    @Json(name = "deeplink") val appDeepLink: String = "",
    @Json(name = "is_new") val isNew: Boolean,
    @Json(name = "is_redeemed") val isRedeemed: Boolean = false,
    @Json(name = "info_page") val infoPage: InfoPage,
    @Json(name = "next_step") val nextStep: NextStep
) {

    @JsonClass(generateAdapter = true)
    data class NextStep(
        @Json(name = "title") val title: String,
        @Json(name = "text") val text: String
    )
}
