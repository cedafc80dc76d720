/*
 * Static helpers that return a banner controller's root router and its screen name, read straight
 * from the controller.
 */
package app.provider

import app.screen.getRootRouter
import com.bluelinelabs.conductor.Router

object RouterHelper {
  @JvmStatic
  internal fun rootRouter(controller: SafeBrowsingBannerController): Router = controller.getRootRouter()

  @JvmStatic
  internal fun screenName(viewController: SafeBrowsingBannerController): String = viewController.screenName
}
