package app.scan3

import java.time.LocalDateTime

/**
 * Partial update of a FlatInfectedEntity row: its ignore flag and the time it was ignored.
 */
data class IsInfectedIgnoredUpdate(
    val id: Long,
    val isIgnored: Boolean,
    val ignoredTime: LocalDateTime?
)
