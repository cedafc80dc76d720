package com.anchorfree.hermes.data.dto

import serialization.EntitlementKey

/**
 * When keys are absent, showFrequency is Int.MAX_VALUE and the offset is zero seconds.
 */
data class HermesConnectionRatingSurveySettings(
    @EntitlementKey("show_frequency")
    val showFrequency: Int = Int.MAX_VALUE,
    @EntitlementKey("min_time_offset")
    val minTimeOffsetSec: Long = 0L
)
