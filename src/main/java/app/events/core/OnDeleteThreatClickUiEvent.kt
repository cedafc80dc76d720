/*
 * Event carrying the threat that the user asked to delete.
 */
package app.events.core

import app.scan4.Threat

data class OnDeleteThreatClickUiEvent(
    val threat: Threat
) : DefaultEventBase()
