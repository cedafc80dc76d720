/*
 * Exposes a DashboardScreen's root router, looked up through RouterProvider, and its screen name
 * as static helpers for Java callers.
 */
package app.antivirus.dashboard

import app.screen.RouterProvider
import com.bluelinelabs.conductor.Router

internal object DashboardHelper {

    @JvmStatic
    internal fun rootRouter(viewController: DashboardScreen): Router {
        return RouterProvider.getRootRouter(viewController)
    }

    @JvmStatic
    internal fun screenName(viewController: DashboardScreen): String {
        return viewController.screenName
    }
}
