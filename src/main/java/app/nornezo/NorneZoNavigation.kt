/*
 * Pushes a new NorneZoController, built from the given args, onto a Conductor Router.
 */
package app.nornezo

import navargs.NavigationArgs
import com.bluelinelabs.conductor.Router

internal fun Router.toNorneZoScreen(extras: NavigationArgs) {
    pushController(NorneZoController(extras).transaction(null, null, null))
}
