package analytics

import app.scan4.Threat

/** Dispatched upon clicking on the 'Delete' button. */
data class OnDeleteAllThreatsClickUiEvent(
  val threats: List<Threat>,
) : AbstractEvent()
