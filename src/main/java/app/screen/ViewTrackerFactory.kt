/*
 * Lazy initializer for a screen's ViewTracker; it reads ucr when invoked, so the screen's ucr must
 * be set before first use.
 */
package app.screen

import navargs.NavigationArgs
import resultstate.SerializableModel
import resultstate.Trackable

class ViewTrackerFactory<E : Trackable, D : SerializableModel, X : NavigationArgs>(private val view: BaseView<E, D, X>) : () -> ViewTracker {
    override fun invoke(): ViewTracker {
        return ViewTracker(onUiViewTrack = view::onTrackUiViewEvent, view = view, ucr = view.ucr)
    }
}
