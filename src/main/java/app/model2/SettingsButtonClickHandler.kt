/*
 * Click handler that opens the settings screen on the root router, pushing it on top and reporting
 * the controller's screen name as the source.
 */
package app.model2

import android.view.View
import app.screen.RouterProvider

internal class SettingsButtonClickHandler(
    private val controller: SettingsViewController,
) : (View) -> Unit {
    override fun invoke(view: View) {
        with(controller) {
            RouterProvider.getRootRouter(this@with).toSettings(
                sourcePlacement = screenName,
                sourceAction = "btn_settings",
                replaceTop = false,
            )
        }
    }
}
