/*
 * Holds click entry points for resolving, deleting, deleting all and opening the path of threats.
 * Each one takes a ThreatActionsListener alongside the threat or the threat list.
 */
package app.threats.ui

import app.scan4.Threat

object ThreatClickHandlers
{
    fun onResolveThreatClick(listener: ThreatActionsListener, threat: Threat) {}

    fun onDeleteThreatClick(listener: ThreatActionsListener, threat: Threat) {}

    fun onDeleteAllThreatsClick(listener: ThreatActionsListener, threats: List<Threat>) {}

    fun onThreatPathClick(listener: ThreatActionsListener, threat: Threat) {}
}
