/*
 * Wraps the clicked threat in a one-element list, the input that resolveThreats expects.
 */
package app.events.core

import app.scan4.Threat
import io.reactivex.rxjava3.functions.Function

object DeleteThreatMapper : Function<OnDeleteThreatClickUiEvent, List<Threat>> {
    override fun apply(
        it: OnDeleteThreatClickUiEvent
    ) = listOf(it.threat)
}
