package app.transition

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler

/**
 * The change out of the splash screen: the splash fades out while the first screen fades in above
 * it, a little slower than the default fade.
 */
class SplashChangeHandler(
    duration: Long = SPLASH_FADE_DURATION_MS,
    removesFromViewOnPush: Boolean = true
) : AnimatorChangeHandler(duration, removesFromViewOnPush) {

    override fun getAnimator(
        container: ViewGroup,
        from: View?,
        to: View?,
        isPush: Boolean,
        toAddedToContainer: Boolean
    ): Animator {
        val set = AnimatorSet()
        if (to != null && toAddedToContainer) {
            set.play(ObjectAnimator.ofFloat(to, View.ALPHA, 0f, 1f))
        }
        if (from != null) {
            set.play(ObjectAnimator.ofFloat(from, View.ALPHA, 0f))
        }
        return set
    }

    override fun resetFromView(from: View) {
        from.alpha = 1f
    }

    override fun copy(): ControllerChangeHandler =
        SplashChangeHandler(animationDuration, removesFromViewOnPush())

    companion object {
        private const val SPLASH_FADE_DURATION_MS = 400L
    }
}
