/*
 * Lazy initializer for a screen's VisibilityTracker that lists the screen's ViewTracker and the
 * screen itself as listeners; invoking it also creates the ViewTracker if it has not been built
 * yet.
 */
package app.screen

import navargs.NavigationArgs
import resultstate.SerializableModel
import resultstate.Trackable

class ViewVisibilityDetectorFactory<E : Trackable, D : SerializableModel, X : NavigationArgs>(private val view: BaseView<E, D, X>) : () -> VisibilityTracker {

    override fun invoke(): VisibilityTracker {
        return VisibilityTracker(
            baseView = view,
            visibilityListeners = listOf(view.viewTrackerBehavior, view)
        )
    }
}
