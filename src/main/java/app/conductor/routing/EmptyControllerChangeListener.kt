package app.conductor.routing

import android.view.ViewGroup
import com.bluelinelabs.conductor.j_2
import com.bluelinelabs.conductor.o_2
import com.bluelinelabs.conductor.p_2

/**
 * No-op defaults for both callbacks, so subclasses override only the change event they need.
 */
abstract class EmptyControllerChangeListener : o_2 {
    override fun onChangeStarted(
        to: j_2?,
        from: j_2?,
        isPush: Boolean,
        container: ViewGroup,
        handler: p_2
    ) {
    }

    override fun onChangeCompleted(
        to: j_2?,
        from: j_2?,
        isPush: Boolean,
        container: ViewGroup,
        handler: p_2
    ) {
    }
}
