/*
 * Gson-mapped ad settings: a refresh interval, placement keys mapped to strings, and a
 * latitude/longitude pair.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class Ads(
    @SerializedName("ad_interval")
    val adInterval: Long,
    @SerializedName("ad_placements")
    val adPlacements: Map<String, String>,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lon")
    val lon: Double
)
