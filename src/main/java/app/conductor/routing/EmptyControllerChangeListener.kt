/*
 * Supplies empty bodies for both callbacks of Conductor's ControllerChangeListener, so a subclass
 * overrides only the change event it cares about; being abstract, it is used only through a
 * subclass or an anonymous object.
 */
package app.conductor.routing

import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler.ControllerChangeListener
import com.bluelinelabs.conductor.ControllerChangeHandler

abstract class EmptyControllerChangeListener : ControllerChangeListener {
    override fun onChangeStarted(
        to: Controller?,
        from: Controller?,
        isPush: Boolean,
        container: ViewGroup,
        handler: ControllerChangeHandler
    ) {
    }

    override fun onChangeCompleted(
        to: Controller?,
        from: Controller?,
        isPush: Boolean,
        container: ViewGroup,
        handler: ControllerChangeHandler
    ) {
    }
}
