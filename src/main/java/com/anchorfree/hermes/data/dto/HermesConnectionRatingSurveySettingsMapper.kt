/*
 * Converts possibly absent survey settings into domain settings, changing the time unit along the
 * way.
 */
@file:JvmName("HermesConnectionRatingSurveySettingsKt")

package com.anchorfree.hermes.data.dto

import com.anchorfree.architecture.data.ConnectionRatingSurveySettings
import java.util.concurrent.TimeUnit

/**
 * A null receiver returns ConnectionRatingSurveySettings.EMPTY, so callers can pass missing
 * settings directly.
 */
fun HermesConnectionRatingSurveySettings?.toDomain(): ConnectionRatingSurveySettings {
    return if (this != null) {
        // The offset is converted from seconds to milliseconds, so 90 becomes 90000.
        ConnectionRatingSurveySettings(
            showFrequency = showFrequency,
            minTimeOffset = TimeUnit.SECONDS.toMillis(minTimeOffsetSec)
        )
    } else {
        ConnectionRatingSurveySettings.EMPTY
    }
}
