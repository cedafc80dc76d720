package app.screen

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router

/**
 * The router helpers of RouterProvider.kt under the object name some callers use.
 */
object RouterProvider {
    @JvmStatic
    fun getRootRouter(controller: Controller): Router = controller.getRootRouter()

    @JvmStatic
    fun hideKeyboard(controller: Controller) = controller.hideKeyboard()
}
