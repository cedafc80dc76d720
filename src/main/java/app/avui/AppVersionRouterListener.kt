/*
 * Watches controller changes on the activity's main router. When a change toward the dashboard
 * starts, it stops listening and attaches a second router to the app-version container. It then
 * roots that router with an update screen whose navigation args name AvActivity and "auto".
 */
package app.avui

import android.view.ViewGroup
import app.antivirus.dashboard.DashboardScreen
import app.conductor.routing.EmptyControllerChangeListener
import app.conductor.routing.setRootIfTagAbsent
import app.screen.BaseView
import app.update.UpdateFragment
import com.anchorfree.ultraav.ui.AvActivity
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import navargs.NavigationArgs

class AppVersionRouterListener(private val activity: AvActivity) :
    EmptyControllerChangeListener() {

    override fun onChangeStarted(
        to: Controller?,
        from: Controller?,
        isPush: Boolean,
        container: ViewGroup,
        handler: ControllerChangeHandler
    ) {
        if (to is DashboardScreen) {
            // Unregistering first means a later change to the dashboard does not attach the update
            // screen again.
            activity.router.removeChangeListener(this)
            val content = UpdateFragment(
                NavigationArgs.create("AvActivity", "auto")
            )

            val router = Conductor.attachRouter(
                activity,
                activity.binding.appVersionContainer,
                null
            )

            // The transaction comes from BaseView's default transaction builder and is handed to
            // setRootIfTagAbsent rather than setRoot.
            router.setRootIfTagAbsent(BaseView.transactionWithDefaults(content))

        }
    }

}
