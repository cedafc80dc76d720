/*
 * Router extension that builds the settings screen from a source placement and action and opens it
 * under the tag scn_settings.
 */
package app.model2

import com.bluelinelabs.conductor.Router
import navargs.NavigationArgs
import app.screen.BaseView

internal fun Router.toSettings(sourcePlacement: String, sourceAction: String, replaceTop: Boolean) {
    val screenController = SettingsScreenController(NavigationArgs.create(sourcePlacement, sourceAction))
    val transaction = BaseView.transactionWithDefaults(screenController, tag = "scn_settings")

    // True replaces the current top screen; false pushes the new screen and keeps the current one
    // beneath it.
    if (replaceTop) {
        replaceTopController(transaction)
    } else {
        pushController(transaction)
    }
}
