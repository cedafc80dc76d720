/*
 * Immutable snapshot of the auto-protect option, the remaining pause time and an optional full
 * pause length.
 */
package app.features

import com.google.common.base.Optional
import java.time.Duration

data class AutoProtectState(
    val option: AutoProtectOption,
    val pauseLeft: Duration,
    val fullPauseDuration: Duration?
) {

    /**
     * Unwraps a Guava Optional into the nullable field, where an absent value becomes null.
     */
    constructor(option: AutoProtectOption, pauseLeft: Duration, fullPauseDuration: Optional<Duration>) :
            this(option, pauseLeft, fullPauseDuration.orNull())

    companion object {
        val EMPTY = AutoProtectState(AutoProtectOption.OFF, Duration.ZERO, null)
    }
}
