/*
 * Holds the appsFlyerId string and the isAidShareable flag, read from and written to JSON keys of
 * the same names.
 */
package com.anchorfree.appsflyertracking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppsFlyerData(
  @Json(name = "appsFlyerId")
  val appsFlyerId: String,
  @Json(name = "isAidShareable")
  val isAidShareable: Boolean
) {
  companion object {
    /**
     * A single shared instance, which the empty getter returns on every read.
     */
    private val EMPTY = AppsFlyerData("", false)

    val empty: AppsFlyerData get() = EMPTY
  }
}
