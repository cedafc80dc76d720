/*
 * Pushes the ignored-threats screen onto a Conductor router, recording where the navigation came
 * from.
 */
package app.safebrowsing.ui

import com.bluelinelabs.conductor.Router
import app.screen.withDefaults
import navargs.NavigationArgs

fun Router.toIgnoredThreats(sourcePlacement: String, sourceAction: String) {
    pushController(
        IgnoredThreatsController(
            NavigationArgs.create(sourcePlacement, sourceAction)
        ).withDefaults()
    )
}
