/*
 * Builds the scan results screen with the scanning controller set as its target, which
 * ScanResultsController reads back as scanController. toScanResults pushes it only when no
 * controller tagged ScanResultsController.TAG is already in the router, so repeated calls open at
 * most one results screen.
 */
package app.scan.ui

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import navargs.NavigationArgs
import app.conductor.routing.hasControllerWithTag
import app.screen.transactionWithDefaults

fun <T> buildScanResultsTransaction(sourcePlacement: String, sourceAction: String, scanController: T): RouterTransaction where T : Controller, T : ScanController {
    val scanResultsController = ScanResultsController(NavigationArgs.create(sourcePlacement, sourceAction))
    scanResultsController.targetController = scanController
    return scanResultsController.transactionWithDefaults()
}

fun <T> Router.toScanResults(sourcePlacement: String, sourceAction: String, scanController: T) where T : Controller, T : ScanController {
    if (hasControllerWithTag(ScanResultsController.TAG)) return
    pushController(buildScanResultsTransaction(sourcePlacement, sourceAction, scanController))
}
