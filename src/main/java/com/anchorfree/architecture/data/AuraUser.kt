/*
 * Holds an email, refresh and access tokens, two flags and a FeatureType set under JSON keys of
 * the same names; omitted flags become false and an omitted set becomes empty.
 */
package com.anchorfree.architecture.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.product.FeatureType

@JsonClass(generateAdapter = true)
data class AuraUser(
  @Json(name = "email") val email: String,
  @Json(name = "isVerified") val isVerified: Boolean = false,
  @Json(name = "isAllowed") val isAllowed: Boolean = false,
  @Json(name = "refreshToken") val refreshToken: String,
  @Json(name = "accessToken") val accessToken: String,
  @Json(name = "features") val features: Set<FeatureType> = emptySet(),
)
