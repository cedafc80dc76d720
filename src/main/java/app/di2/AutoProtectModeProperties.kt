/*
 * Holds auto-protect mode's tracking name and optional, nullable full-pause duration.
 */
package app.di2

import java.time.Duration

data class AutoProtectModeProperties(
    val trackingName: String,
    val fullPauseDuration: Duration?
)
