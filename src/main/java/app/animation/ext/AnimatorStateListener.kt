/*
 * Tracks cancellation between start and end so that a cancelled run, whose end callback still
 * comes, skips the final state; the flag resets on each start, so a reused animator applies it
 * again.
 */
package app.animation.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Calls [applyFinalState] when an animation ends without having been cancelled.
 */
abstract class AnimatorStateListener : AnimatorListenerAdapter() {

    var canceled = false

    override fun onAnimationStart(animation: Animator) {
        canceled = false
    }

    override fun onAnimationCancel(animation: Animator) {
        canceled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!canceled) {
            applyFinalState(animation)
        }
    }

    abstract fun applyFinalState(animation: Animator)
}
