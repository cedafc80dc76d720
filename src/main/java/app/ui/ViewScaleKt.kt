/*
 * Sets the view's touch listener to the decreaseScale or increaseScale variant of
 * ScaleTouchListener, passing isScaleEnabled through. Either call replaces any earlier touch
 * listener.
 */
package app.ui

import android.view.View

fun View.scaleDownOnTap(isScaleEnabled: () -> Boolean) {
    setOnTouchListener(ScaleTouchListener.decreaseScale(isScaleEnabled))
}

fun View.scaleUpOnTap(isScaleEnabled: () -> Boolean) {
    setOnTouchListener(ScaleTouchListener.increaseScale(isScaleEnabled))
}
