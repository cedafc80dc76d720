/*
 * Attempt id generation, a shared sign-out id and the no-op tracker.
 */
package api2

import java.util.UUID

object RequestAttempts {
    var signOutAttemptId = ""

    val EMPTY: TrackingBundles = EmptyAttemptTracker()

    fun generateAttemptId(): String {
        return UUID.randomUUID().toString()
    }
}
