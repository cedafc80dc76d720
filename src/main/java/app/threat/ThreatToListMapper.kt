/*
 * Wraps a delete click's single threat in a one-item list for the resolve call.
 */
package app.threat

import app.scan4.Threat
import io.reactivex.rxjava3.functions.Function

object ThreatToListMapper : Function<OnDeleteThreatClickUiEvent, List<Threat>> {

    override fun apply(it: OnDeleteThreatClickUiEvent): List<Threat> {
        return listOf(it.threat)
    }
}
