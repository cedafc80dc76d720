/*
 * Runs the action on the stored view for every callback, leaving the listener attached so each
 * repeat reruns it.
 */
package app.animation.ext

import com.airbnb.lottie.LottieAnimationView

class InvokeWithAnimation(private val animator: LottieAnimationView, private val action: (LottieAnimationView) -> Unit) : (ActionAnimatorListener) -> Unit {
    override fun invoke(listener: ActionAnimatorListener) {
        action.invoke(animator)
    }
}
