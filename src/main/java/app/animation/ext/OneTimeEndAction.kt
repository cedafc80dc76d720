/*
 * Detaches the listener from the view on the first callback and then runs the action, so the
 * action fires only once.
 */
package app.animation.ext

import com.airbnb.lottie.LottieAnimationView

class OneTimeEndAction(private val animator: LottieAnimationView, private val action: (LottieAnimationView) -> Unit) : (ActionAnimatorListener) -> Unit {
    override fun invoke(listener: ActionAnimatorListener) {
        animator.removeAnimatorListener(listener)
        action.invoke(animator)
    }
}
