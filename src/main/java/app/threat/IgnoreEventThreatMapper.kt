/*
 * Extracts the threat from an ignore click event for the ignore pipeline.
 */
package app.threat

import app.scan4.Threat
import io.reactivex.rxjava3.functions.Function

object IgnoreEventThreatMapper : Function<OnIgnoreThreatClickUiEvent, Threat> {
    override fun apply(it: OnIgnoreThreatClickUiEvent): Threat {
        return it.threat
    }
}
