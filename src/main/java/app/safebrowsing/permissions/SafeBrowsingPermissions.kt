/*
 * Adds a Router extension that pushes PermissionsScreen with the placement and an "auto" argument,
 * using its vertical transaction.
 */
package app.safebrowsing.permissions

import com.bluelinelabs.conductor.Router
import navargs.NavigationArgs

fun Router.showSafeBrowsingPermissionsScreen(placement: String) {
    pushController(
        PermissionsScreen(
            NavigationArgs.create(
                placement,
                "auto"
            )
        ).transaction(null, null, null)
    )
}
