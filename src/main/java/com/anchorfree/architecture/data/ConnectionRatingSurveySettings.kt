/*
 * Settings value for a connection rating survey; the generated Moshi adapter gives absent JSON
 * keys these defaults.
 */
package com.anchorfree.architecture.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionRatingSurveySettings(
  @Json(name = "showFrequency")
  val showFrequency: Int = Int.MAX_VALUE,
  @Json(name = "minTimeOffset")
  val minTimeOffset: Long = 0
) {
  companion object {
    val EMPTY = ConnectionRatingSurveySettings()
  }
}
