/*
 * Holds the bundle screen configuration decoded from JSON, with each property mapped to a
 * snake_case key through @Json, while @JsonClass asks Moshi to provide an adapter for it.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PangoBundleConfig(
  @Json(name = "banner_text") public val bannerText: String,
  @Json(name = "header_title") public val headerTitle: String,
  @Json(name = "header_subtitle") public val headerSubtitle: String,
  @Json(name = "test_groups") public val testGroups: List<String>,
  @Json(name = "applications") public val applications: List<PangoBundleApplication>,
  @Json(name = "first_step_text") public val firstStepText: String,
  @Json(name = "last_step_text") public val lastStepText: String,
  @Json(name = "bottom_cta_text") public val bottomCtaText: String,
) {
  /**
   * Only two checks run: an empty applications list or an empty headerTitle throws
   * IllegalArgumentException; other texts, and a title of only spaces, pass.
   */
  @Throws(IllegalArgumentException::class)
  public fun validate() {
    if (applications.isEmpty()) {
      throw IllegalArgumentException("bundle applications should not be empty!")
    }
    if (headerTitle.isEmpty()) {
      throw IllegalArgumentException("header title should not be empty!")
    }
  }
}
