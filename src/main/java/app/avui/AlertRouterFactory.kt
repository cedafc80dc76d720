/*
 * Returns, on each call, a Conductor router attached to the activity's alert container, apart from
 * the activity's main router.
 */
package app.avui

import android.view.ViewGroup
import com.anchorfree.ultraav.ui.AvActivity
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router

class AlertRouterFactory(private val activity: AvActivity) : () -> Router {

    override fun invoke(): Router {
        val alertContainer: ViewGroup = activity.binding.alertContainer
        // Popping the root controller also removes its view.
        return Conductor.attachRouter(activity, alertContainer, null)
            .setPopRootControllerMode(Router.PopRootControllerMode.POP_ROOT_CONTROLLER_AND_VIEW)
    }
}
