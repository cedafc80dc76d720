package app.debugflags

import app.scan4.Threat
import java.time.LocalDateTime

/**
 * Represents a threat that has been marked as ignored
 */
data class IgnoredThreat(
    val threat: Threat,
    val ignoredDateTime: LocalDateTime
)
