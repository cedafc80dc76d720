/*
 * Pulls the threat out of an un-ignore click for the flat-map step.
 */
package app.events.core

import app.scan4.Threat
import io.reactivex.rxjava3.functions.Function

object UnIgnoreThreatMapper : Function<OnUnIgnoreThreatClickUiEvent, Threat> {
    override fun apply(it: OnUnIgnoreThreatClickUiEvent) = it.threat
}
