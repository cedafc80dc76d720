package app.animation.ext

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

/**
 * A [LottieAnimationView] listener that triggers [action] when the final
 * state is applied and then removes itself.
 */
class RunOnFinalStateListener(private val animator: LottieAnimationView, private val action: () -> Unit) : AnimatorStateListener() {
    init {
        canceled = false
    }

    override fun applyFinalState(animation: Animator) {
        action.invoke()
        // Removal follows action, so the action runs once for each attached listener instance.
        animator.removeAnimatorListener(this)
    }
}
