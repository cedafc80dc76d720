/*
 * Pushes an AllowPermissionsViewController onto this router unless one carrying its TAG is already
 * present. The given listener becomes its target, so PermissionListenerDelegate tries it first.
 */
package app.permissions2

import app.conductor.routing.hasControllerWithTag
import app.screen.BaseView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import navargs.NavigationArgs

fun <T> Router.openPermissionsScreen(
    sourcePlacement: String,
    sourceAction: String,
    permissionListener: T
) where T : Controller, T : PermissionListener {

    if (!hasControllerWithTag(AllowPermissionsViewController.TAG)) {

        val allowPermissionsController =
            AllowPermissionsViewController(NavigationArgs.create(sourcePlacement, sourceAction)).apply {
                targetController = permissionListener
            }
        pushController(
            BaseView.transactionWithDefaults(allowPermissionsController, tag = AllowPermissionsViewController.TAG)
        )
    }
}
