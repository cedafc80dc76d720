package app.threats.ui

import app.scan4.Threat

/** What the threat lists' rows and header ask of their screen. */
interface ThreatActionsListener {
    fun onDeleteThreatClick(threat: Threat)

    /** Only the scan results have a delete-all button. */
    fun onDeleteAllThreatsClick(threats: List<Threat>) {}

    fun onResolveThreatClick(threat: Threat)

    fun onThreatPathClick(threat: Threat)
}
