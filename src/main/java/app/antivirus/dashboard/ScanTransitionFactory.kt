/*
 * Builds the transition used when the dashboard enters or leaves scanning mode. The call-to-action
 * container animates its bounds, header views slide from the top and fade, footer views slide from
 * the bottom and fade, and an untargeted Fade covers any other view that appears or disappears.
 */
package app.antivirus.dashboard

import android.view.Gravity
import androidx.transition.Slide
import androidx.transition.TransitionSet
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import com.anchorfree.ultraav.R

class ScanTransitionFactory {
    /**
     * The callbacks are wrapped in a TransitionCallbackListener, so onFinishAnimation also runs if
     * the transition is cancelled.
     */
    fun scanningModeTransition(onStartAnimation: () -> Unit, onFinishAnimation: () -> Unit): TransitionSet {
        // Children of a TransitionSet run together by default, and setDuration on the set applies
        // the same duration to every child.
        return TransitionSet()
            .addTransition(ChangeBounds().addTarget(R.id.dashboardScanCtaContainer))
            .addTransition(
                TransitionSet()
                    .addTransition(Slide(Gravity.TOP))
                    .addTransition(Fade())
                    .addTarget(R.id.dashboardSafeBrowsingLabel)
                    .addTarget(R.id.dashboardLogo)
                    .addTarget(R.id.settingsButtonContainer)
                    .addTarget(R.id.safeBrowsingBannerContainer)
            )
            .addTransition(
                TransitionSet()
                    .addTransition(Slide(Gravity.BOTTOM))
                    .addTransition(Fade())
                    .addTarget(R.id.lastScanContainer)
                    .addTarget(R.id.dashboardScanButtonText)
                    .addTarget(R.id.dashboardCancelScanCta)
                    .addTarget(R.id.dashboardScanStatus)
                    .addTarget(R.id.dashboardAdView)
            )
            .addTransition(Fade())
            .addListener(TransitionCallbackListener(onStartAnimation, onFinishAnimation))
            .setDuration(TRANSITION_DURATION)
    }

    private companion object {
        /**
         * Duration in milliseconds, so each part of the transition lasts half a second.
         */
        const val TRANSITION_DURATION = 500L
    }
}
