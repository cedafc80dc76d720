/*
 * Immutable record of one breach; the leaked password and email may be absent.
 */
package app.breach

import java.time.LocalDateTime

data class Breach(
    val id: String,
    val title: String,
    val breachDate: LocalDateTime,
    val password: String?,
    val email: String?,
)
