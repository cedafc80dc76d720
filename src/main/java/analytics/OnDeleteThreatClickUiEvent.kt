package analytics

import app.scan4.Threat

/** Dispatched upon clicking on the 'Delete' button on a Threat. */
data class OnDeleteThreatClickUiEvent(
  val threat: Threat,
) : AbstractEvent()
