package app.scan.ui

import app.threats.ui.ThreatActionsListener

/**
 * The listener is the controller instance itself; no new object is created.
 */
object ScanResultsModule {
    /**
     * The scan results screen itself handles the actions of its threat items.
     */
    @JvmStatic
    internal fun threatResultsInteractions(controller: ScanResultsController): ThreatActionsListener = controller
}
