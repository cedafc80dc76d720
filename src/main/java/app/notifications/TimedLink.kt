/*
 * A link paired with the zone-less local time it was created.
 */
package app.notifications

import java.time.LocalDateTime

interface TimedLink {
    val url: String

    val creationTime: LocalDateTime
}
