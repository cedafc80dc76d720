/*
 * Turns animator callbacks into one function: a cancel, an end and each repeat all invoke the
 * action, which gets this listener so that it can remove it.
 */
package app.animation.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ActionAnimatorListener(private val action: (ActionAnimatorListener) -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        action(this)
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        action(this)
    }

    override fun onAnimationRepeat(animation: Animator) {
        super.onAnimationRepeat(animation)
        action(this)
    }
}
