/*
 * Drives the Conductor change between the dashboard and the scan results screen with androidx
 * transitions. configureSharedElements registers two named shared elements and waits on both. The
 * handler then picks the enter, exit and shared-element transitions by push or pop. On push the
 * results screen's views animate in while the dashboard gets no exit animation. On pop the leaving
 * results screen replays its set while dashboard views slide and fade back in. The three sets are
 * built once per handler and returned on every call.
 */
package app.scan.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.transition.ChangeTransform
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionSet
import androidx.transition.Fade
import com.airbnb.lottie.LottieCompositionFactory
import com.anchorfree.ultraav.R
import com.bluelinelabs.conductor.changehandler.androidxtransition.SharedElementTransitionChangeHandler
import app.transition.ScaleTransition

class ScanResultsTransitionHandler : SharedElementTransitionChangeHandler() {
    companion object {
        private const val TAG = "ScanResultsTransitionChangeHandler"

        /**
         * A view on each screen must carry the same transition name for addSharedElement to pair
         * them.
         */
        const val TRANSITION_SCAN_CTA_TO_RESULTS_CIRCLE = "$TAG.scan_cta_to_results_circle"
        const val TRANSITION_ANTIVIRUS_LOGO = "$TAG.antivirus_logo"
    }

    /**
     * A TransitionSet defaults to ORDERING_TOGETHER, so fade, clip, image-matrix and transform
     * changes all run at once over 500 ms.
     */
    private val sharedElementTransition = TransitionSet()
        .addTransition(Fade())
        .addTransition(androidx.transition.ChangeClipBounds())
        .addTransition(androidx.transition.ChangeImageTransform())
        .addTransition(ChangeTransform())
        .setDuration(500)

    /**
     * Reused both when results enter on push and when they leave on pop. Only the AppCompatImageView-class group
     * overshoots.
     */
    private val scanResultsTransition = TransitionSet()
        // Scan results list
        .addTransition(
            TransitionSet()
                .addTransition(Fade())
                .addTransition(Slide(Gravity.BOTTOM))
                .addTarget(R.id.rvScanResults)
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
        )
        // CTA button restart scan
        .addTransition(
            TransitionSet()
                .addTransition(Fade())
                .addTransition(ScaleTransition())
                .addTarget(R.id.ctaRestartScan)
        )
        .addTransition(
            TransitionSet()
                .addTransition(Fade())
                .addTransition(ScaleTransition())
                .setInterpolator(OvershootInterpolator())
                .addTarget(AppCompatImageView::class.java)
        )
        .setDuration(500)

    /**
     * Plays on pop. setDuration on the set gives each child 500 ms, so the search icon's fade
     * starts at 300 ms and ends at 800 ms.
     */
    private val dashboardTransition = TransitionSet()
        .addTransition(
            TransitionSet()
                .addTransition(Slide())
                .addTransition(Fade())
                .addTarget(R.id.lastScanContainer)
                .addTarget(R.id.dashboardScanButtonText)
        )
        .addTransition(
            Fade()
                .addTarget(R.id.dashboardSearchIcon)
                .setStartDelay(300)
        )
        .setDuration(500)

    override fun configureSharedElements(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean
    ) {
        // Load the Lottie compositions synchronously before the transition starts
        ScanResultsController.lottieAnimations.forEach {
            // Runs on the calling thread once per resource id, and the returned result is
            // discarded.
            LottieCompositionFactory.fromRawResSync(container.context, it)
        }

        // Each name is registered and then waited on, so the change holds until the element with
        // that name is ready on the incoming screen.
        addSharedElement(TRANSITION_ANTIVIRUS_LOGO)
        waitOnSharedElementNamed(TRANSITION_ANTIVIRUS_LOGO)
        addSharedElement(TRANSITION_SCAN_CTA_TO_RESULTS_CIRCLE)
        waitOnSharedElementNamed(TRANSITION_SCAN_CTA_TO_RESULTS_CIRCLE)
    }

    override fun getEnterTransition(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean
    ): Transition {
        // Push brings in the results screen, and pop brings the dashboard back.
        return if (isPush) {
            scanResultsTransition
        } else {
            dashboardTransition
        }
    }

    override fun getExitTransition(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean
    ): Transition? {
        // Returning null leaves the outgoing dashboard unanimated on push.
        return if (isPush) {
            null
        } else {
            scanResultsTransition
        }
    }

    override fun getSharedElementTransition(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean
    ): Transition {
        return sharedElementTransition
    }
}
