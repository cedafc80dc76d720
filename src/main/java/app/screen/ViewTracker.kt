/*
 * Reports a screen view only after the view has stayed visible for 500 ms. Becoming visible posts
 * a delayed task on a main-thread handler, while becoming invisible or cancelTracking drops it, so
 * a brief appearance sends nothing. The task builds a UI view event from the view's screen name,
 * extras and notes. It sends the event to the UCR dispatcher only when event tracking is enabled,
 * always passes it to onUiViewTrack, and does nothing when screenName is null.
 */
package app.screen

import android.os.Handler
import android.os.Looper
import android.view.View
import app.events.EventBuilders
import app.events.UcrEvent
import tracking.source.UcrDispatcher

class ViewTracker(
    private val onUiViewTrack: (event: UcrEvent) -> Unit,
    private val view: BaseView<*, *, *>,
    private val ucr: UcrDispatcher
) : VisibilityListener {

    private val uiHandler = Handler(Looper.getMainLooper())
    private val trackViewOnScreen: Runnable = Runnable {
        view.screenName?.let { screenName ->
            val event = EventBuilders.buildUiViewEvent(
                screenName = screenName,
                sourcePlacement = view.extras.sourcePlacement,
                sourceAction = view.extras.sourceAction,
                notes = view.notes
            )
            if (view.isEventTrackingEnabled) {
                ucr.trackEvent(event)
            }
            onUiViewTrack(event)
        }
    }

    private companion object {
        /**
         * Milliseconds the view must stay visible before it is tracked.
         */
        const val TRACKING_DELAY = 500L
    }

    /**
     * Each call posts another run. Two visible calls without an invisible one in between therefore
     * track the screen twice.
     */
    override fun onViewVisible(view: View) {
        uiHandler.postDelayed(trackViewOnScreen, TRACKING_DELAY)
    }

    override fun onViewInvisible(view: View) {
        // Passing null removes everything queued on this handler, which here is only
        // trackViewOnScreen.
        uiHandler.removeCallbacksAndMessages(null)
    }

    fun cancelTracking() {
        uiHandler.removeCallbacksAndMessages(null)
    }
}
