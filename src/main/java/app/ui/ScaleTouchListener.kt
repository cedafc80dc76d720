/*
 * Touch listener that animates a view's X and Y scale to baseScale on press and back to 1 on
 * release or cancel, but only while isScaleEnabled returns true. It remembers the last target, so
 * repeated events with the same target start no new animation. The companion factories give a
 * shrinking variant (0.85) or a growing variant (1.15).
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import timber.log.Timber

/**
 * Анимирует масштаб view при нажатии и отпускании.
 */
class ScaleTouchListener(
    private val isScaleEnabled: () -> Boolean,
    private val baseScale: Float,
) : View.OnTouchListener {
    /**
     * Starts at 1 to match an unscaled view. It records the target scale, not the view's actual
     * scale partway through an animation.
     */
    private var currentScale = 1f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!isScaleEnabled?.invoke()!!) {
            return false
        }

        val targetScale = when (event.action) {
            MotionEvent.ACTION_DOWN -> baseScale
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> 1f
            else -> null
        } ?: return false

        if (currentScale != targetScale) {
            currentScale = targetScale

            val animatorSet = AnimatorSet()
            animatorSet.play(ObjectAnimator.ofFloat(v, View.SCALE_X, targetScale))
                .with(ObjectAnimator.ofFloat(v, View.SCALE_Y, targetScale))

            animatorSet.duration = 150
            animatorSet.start()

            Timber.d("Scale animation started. New scale value = $currentScale")
        }
        // Every path returns false, so the view still handles the touch itself.
        return false
    }

    companion object {
        fun decreaseScale(isScaleEnabled: () -> Boolean): ScaleTouchListener {
            return ScaleTouchListener(baseScale = 0.85f, isScaleEnabled = isScaleEnabled)
        }

        fun increaseScale(isScaleEnabled: () -> Boolean): ScaleTouchListener {
            return ScaleTouchListener(baseScale = 1.15f, isScaleEnabled = isScaleEnabled)
        }
    }
}
