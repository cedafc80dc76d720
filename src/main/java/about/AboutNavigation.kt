/*
 * Pushes a new About screen onto the router with the two source strings as its extras.
 */
package about

import app.screen2.BaseScreen.Companion.newTransaction
import com.bluelinelabs.conductor.Router

fun Router.openAboutScreen(sourcePlacement: String, sourceAction: String) =
    pushController(AboutController(AboutExtras(sourcePlacement, sourceAction)).newTransaction())
