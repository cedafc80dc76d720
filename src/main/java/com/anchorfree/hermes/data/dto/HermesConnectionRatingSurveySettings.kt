/*
 * Survey display settings. When they are built with defaults, showFrequency is Int.MAX_VALUE and
 * the minimum time offset is zero seconds.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class HermesConnectionRatingSurveySettings(
    @SerializedName("show_frequency")
    val showFrequency: Int = Int.MAX_VALUE,
    @SerializedName("min_time_offset")
    val minTimeOffsetSec: Long = 0L
)
