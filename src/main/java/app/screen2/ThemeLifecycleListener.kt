/*
 * Forwards Conductor's post-create-view callback to the owning screen's postCreateView hook.
 */
package app.screen2

import android.view.View
import com.bluelinelabs.conductor.Controller

internal class ThemeLifecycleListener(private val screen: BaseScreen) : Controller.LifecycleListener() {
    override fun postCreateView(controller: Controller, view: View) {
        screen.postCreateView(view)
    }
}
