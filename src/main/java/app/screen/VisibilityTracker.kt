/*
 * Tells a list of listeners when a controller's view becomes visible or stops being visible.
 * attachDrawListener hooks the view's draw pass. On each draw, visibility is recomputed from
 * whether the view is shown, the controller's visible hint, the on-screen rectangle and being the
 * top controller. Listeners hear only changes, tracked in isViewVisible. release sends a closing
 * invisible event when needed and unhooks the draw listener.
 */
package app.screen

import android.view.ViewTreeObserver.OnDrawListener
import timber.log.Timber
import app.screen.Loggable
import app.ui.isInVisibleRect
import java.util.concurrent.atomic.AtomicBoolean

class VisibilityTracker(
    private val baseView: BaseView<*, *, *>,
    private val visibilityListeners: List<VisibilityListener>
) : Loggable {

    private val wasReleased = AtomicBoolean(false)
    /**
     * Last state sent to listeners; it is compared on each draw so that repeated frames do not
     * repeat events.
     */
    private val isViewVisible = AtomicBoolean(false)
    private var onPreDrawListener: OnDrawListener? = null

    private fun updateVisibility(baseView: BaseView<*, *, *>) {
        // Once released, no more events are sent.
        if (!wasReleased.get()) {
            baseView.view?.let { view ->
                val areAllVisibleConditionsMet = view.isShown
                        && this.baseView.isViewVisibleHint
                        && view.isInVisibleRect()
                        && this.baseView.isTopController()

                // The text is built on every draw but logged only when the state flips.
                val (areAllVisibilityMet, conditions) = areAllVisibleConditionsMet to
                        """
            |areAllVisibleConditionsMet = $areAllVisibleConditionsMet
            |for view ${this.baseView.hashCode()} ${this.baseView.screenName}
            |is in visible rect = ${view.isInVisibleRect()}, 
            |isViewVisibleHint = ${this.baseView.isViewVisibleHint},
            |isShown = ${view.isShown}, 
            |isViewVisible = $isViewVisible,
            |isTopController = ${this.baseView.isTopController()}
            """.trimMargin()

                // An unchanged state matches neither branch and sends nothing.
                when {
                    !isViewVisible.get() && areAllVisibilityMet -> {
                        v(conditions)
                        isViewVisible.set(true)
                        visibilityListeners.forEach {
                            it.onViewVisible(view)
                        }
                    }

                    isViewVisible.get() && !areAllVisibilityMet -> {
                        v(conditions)
                        isViewVisible.set(false)
                        visibilityListeners.forEach {
                            it.onViewInvisible(view)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets Timber's tag for the next log call on this thread to the screen name, when there is
     * one.
     */
    override fun uprootAll() {
        baseView.screenName?.let { Timber.tag(it) }
    }

    fun attachDrawListener() {
        val listener = OnDrawListener { updateVisibility(baseView) }
        if (onPreDrawListener == listener) {
            //already added so we do nothing
            return
        }
        baseView.view?.let { view ->
            onPreDrawListener?.let {
                // Only one draw listener stays registered: the earlier one is removed before the
                // new one is added.
                view.viewTreeObserver.removeOnDrawListener(it)
            }
            view.viewTreeObserver.addOnDrawListener(listener)
            onPreDrawListener = listener
        }
    }

    fun release() {
        // Runs before the listener is removed, so listeners of a view still marked visible get a
        // closing onViewInvisible.
        baseView.view.let { view ->
            if (isViewVisible.get() && view != null) {
                isViewVisible.set(false)
                visibilityListeners.forEach { it.onViewInvisible(view) }
            }
        }
        baseView.view?.let { view ->
            onPreDrawListener?.let { view.viewTreeObserver.removeOnDrawListener(it) }
        }
    }
}
