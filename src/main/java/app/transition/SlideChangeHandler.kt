/*
 * Slides controller views horizontally by their own width during Conductor changes. getAnimator
 * turns toEndDirection and the layout direction into a sign, then builds one animator set whose
 * targets differ for push and pop. copy and the bundle methods carry toEndDirection along, so a
 * copied or restored handler slides the same way.
 */
package app.transition

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.isLtrMode
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler

/**
 * A [ControllerChangeHandler] that slides Views along [View.TRANSLATION_X] by their width,
 * towards the end or the start edge depending on [toEndDirection] and the layout direction.
 */
class SlideChangeHandler constructor(
    removesFromViewOnPush: Boolean = true,
    @JvmField var toEndDirection: Boolean = true, duration: Long = -1
) : AnimatorChangeHandler(duration, removesFromViewOnPush) {

    //region change handler
    override fun copy(): ControllerChangeHandler {
        return SlideChangeHandler(
            removesFromViewOnPush(),
            this.toEndDirection,
            animationDuration
        )
    }

    override fun getAnimator(
        container: ViewGroup,
        fromView: View?, toView: View?,
        isPush: Boolean,
        toAddedToContainer: Boolean
    ): Animator {
        val set = AnimatorSet()
        var translationDirection = if (this.toEndDirection) 1 else -1
        // true in LTR gives 1 and true in RTL gives -1, while false flips each; the sign
        // multiplies every offset below.
        translationDirection = translationDirection * if (container.resources.isLtrMode) 1 else -1
        if (isPush) {
            if (fromView != null) {
                // A single value animates from the view's current translation, so width 1080 with
                // sign 1 sends the old view to -1080, off the start side.
                set.play(ObjectAnimator.ofFloat(fromView, View.TRANSLATION_X, -fromView.width * translationDirection.toFloat()))
            }

            if (toView != null) {
                set.play(ObjectAnimator.ofFloat(toView, View.TRANSLATION_X, toView.width * translationDirection.toFloat(), 0f))
            }
        } else {
            if (fromView != null) {
                set.play(ObjectAnimator.ofFloat(fromView, View.TRANSLATION_X, fromView.width * translationDirection.toFloat()))
            }

            if (toView != null) {
                val fromTranslation = fromView?.translationX ?: 0f
                // Starts beside the outgoing view's current offset: with fromTranslation 0, width
                // 1080 and sign 1 the view enters from -1080.
                set.play(ObjectAnimator.ofFloat(toView, View.TRANSLATION_X, (fromTranslation - toView.width) * translationDirection, 0f))
            }
        }

        return set
    }

    override fun resetFromView(from: View) {
        // Clears the offset left by the slide, so a reused from view is not drawn displaced.
        from.translationX = 0f
    }
    //endregion

    //region saved instance state
    override fun restoreFromBundle(bundle: Bundle) {
        super.restoreFromBundle(bundle)
        // Falls back to true, the constructor default, when the key is absent.
        this.toEndDirection = bundle.getBoolean(KEY_TO_END_DIRECTION, true)
    }

    override fun saveToBundle(bundle: Bundle) {
        super.saveToBundle(bundle)
        bundle.putBoolean(KEY_TO_END_DIRECTION, this.toEndDirection)
    }
    //endregion

    companion object {
        const val KEY_TO_END_DIRECTION = "AnimatorChangeHandler.toEndDirection"
    }

}
