/*
 * Makes a LastScanCardViewController the router's root through setRootIfTagAbsent. The card is
 * created with the given placement and "auto" as navigation args and wrapped in a default
 * transaction.
 */
package app.antivirus.dashboard

import app.conductor.routing.setRootIfTagAbsent
import app.screen.BaseView
import com.bluelinelabs.conductor.Router
import navargs.NavigationArgs

internal fun Router.setLastScanViewControllerAsRoot(sourcePlacement: String) {
    this.setRootIfTagAbsent(
        BaseView.transactionWithDefaults(
            LastScanCardViewController(NavigationArgs.create(sourcePlacement, "auto"))
        )
    )
}
