/*
 * Holds one partner ad read from JSON, with each field mapped by @Json to a snake_case key.
 * Construction rejects an empty testId or testGroup, so decoding such JSON fails with
 * IllegalArgumentException.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.vpn.VpnState

@JsonClass(generateAdapter = true)
data class PartnerAd(
    @Json(name = "title") val title: String,
    @Json(name = "text") val text: String,
    @Json(name = "icon_url") val iconUrl: String,
    @Json(name = "cta_url") val ctaUrl: String,
    @Json(name = "is_dismissible") val isDismissible: Boolean,
    @Json(name = "show_when") val showWhen: VpnState,
    @Json(name = "test_id") val testId: String,
    @Json(name = "test_group") val testGroup: String,
    @Json(name = "partner_name") val partnerName: String
) {
  init {
    // For example, an empty testId fails with the message "`testId` cannot be empty".
    require(testId.isNotEmpty()) { "`testId` $EMPTY_ERROR" }
    require(testGroup.isNotEmpty()) { "`testGroup` $EMPTY_ERROR" }
  }

  private companion object {
    const val EMPTY_ERROR = "cannot be empty"
  }
}
