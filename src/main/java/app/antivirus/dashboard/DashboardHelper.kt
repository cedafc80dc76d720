package app.antivirus.dashboard

import app.screen.RouterProvider
import com.bluelinelabs.conductor.Router

internal object DashboardHelper {

    @JvmStatic
    internal fun rootRouter(viewController: AntivirusDashboardViewController): Router {
        return RouterProvider.getRootRouter(viewController)
    }

    @JvmStatic
    internal fun screenName(viewController: AntivirusDashboardViewController): String {
        return viewController.screenName
    }
}
