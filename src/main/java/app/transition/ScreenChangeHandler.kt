package app.transition

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import app.ui.isLtrMode
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler

/**
 * The change between two full screens (sign up, profile): with [kind] [SLIDE] (what the callers
 * pass) the new screen slides in from the end edge and slides back out on pop, the old one fading
 * underneath; any other kind only cross-fades.
 */
class ScreenChangeHandler(
    private val kind: Int = SLIDE,
    duration: Long = DEFAULT_ANIMATION_DURATION,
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
        val direction = if (container.resources.isLtrMode) 1f else -1f
        val moving = if (isPush) to else from
        val staying = if (isPush) from else to
        if (moving != null && (!isPush || toAddedToContainer)) {
            if (kind == SLIDE) {
                val offset = container.width * direction
                set.play(
                    if (isPush) ObjectAnimator.ofFloat(moving, View.TRANSLATION_X, offset, 0f)
                    else ObjectAnimator.ofFloat(moving, View.TRANSLATION_X, offset)
                )
            } else {
                set.play(
                    if (isPush) ObjectAnimator.ofFloat(moving, View.ALPHA, 0f, 1f)
                    else ObjectAnimator.ofFloat(moving, View.ALPHA, 0f)
                )
            }
        }
        if (staying != null) {
            set.play(
                if (isPush) ObjectAnimator.ofFloat(staying, View.ALPHA, 0f)
                else ObjectAnimator.ofFloat(staying, View.ALPHA, 0f, 1f)
            )
        }
        return set
    }

    override fun resetFromView(from: View) {
        from.translationX = 0f
        from.alpha = 1f
    }

    override fun copy(): ControllerChangeHandler =
        ScreenChangeHandler(kind, animationDuration, removesFromViewOnPush())

    companion object {
        /** The new screen slides in horizontally. */
        const val SLIDE = 3
    }
}

/** The same change under the name the profile menu gives it. */
typealias ScreenTransitionChangeHandler = ScreenChangeHandler
