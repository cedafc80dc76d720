/*
 * A restart-scan click first pops the results controller, then starts a new scan with the
 * "btn_scan" action.
 */
package app.scan.ui

import android.view.View

class ScanStartClickHandler(
    private val controller: ScanResultsController
) : (View) -> Unit {
    override fun invoke(v: View) {
        controller.router.popController(controller)
        controller.scanController.startScan(controller.screenName, "btn_scan")
    }
}
