/*
 * Stateless RecyclerView extensions for animation, decoration and focus setup and for reading the
 * snap position; the focus helper defers its work to the next layout.
 */
package app.ui

import adapter.AdapterItem
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.SnapHelper

fun RecyclerView.disableItemChangeAnimations() {
    // Only SimpleItemAnimator exposes this flag, so any other or missing animator throws.
    val animator = requireNotNull(itemAnimator as? SimpleItemAnimator) {
        "this have to be androidx.recyclerview.widget.SimpleItemAnimator"
    }
    animator.supportsChangeAnimations = false
}


inline fun <reified T : AdapterItem> equalsDiffUtil(
        debugLogging: Boolean,
        noinline takeId: (T) -> Any?,
): DiffUtil.ItemCallback<T> {
    return ItemDiffCallback(takeId, debugLogging)
}

fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    // Gives NO_POSITION without a layout manager or a view to snap to.
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}

fun RecyclerView.nextFocusLeftTo(focusId: Int) {

    // Fires once and removes itself, so children bound after that layout keep their own left
    // focus.
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            view.removeOnLayoutChangeListener(this)
            val childs = this@nextFocusLeftTo.children
            for (child in childs.filter(FocusableViewPredicate)) {
                child.nextFocusLeftId = focusId
            }
        }
    })

}

fun RecyclerView.removeItemDecorations() {
    // Always removes index 0 because each removal shifts the remaining decorations down.
    repeat(this.itemDecorationCount) {
        removeItemDecorationAt(0)
    }
}
