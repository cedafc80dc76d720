/*
 * Thin helpers that expose the root router and screen name of a settings screen controller.
 */
package app.model2

import com.bluelinelabs.conductor.Router
import app.screen.RouterProvider

object RouterHelper {
    internal fun rootRouter(controller: SettingsScreenController): Router = RouterProvider.getRootRouter(controller)

    internal fun screenName(viewController: SettingsScreenController): String = viewController.screenName
}
