/*
 * Extends the Material bottom-sheet behaviour so that listeners registered on it fire after every
 * layout pass of the sheet view. Each notified listener is treated as a ProviderAdapter. Its
 * controller's behaviour drops that adapter, gains a ResolveThreatSheetCallback and is set to
 * expanded.
 */
package com.anchorfree.bottom.sheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import bottomsheet.BottomSheetAvailableListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.dispatch.ProviderAdapter
import app.dispatch.ResolveThreatSheetCallback

/**
 *  BottomSheetBehaviour that, once laid out, lets each registered listener expand the sheet
 */
class CustomBottomSheetBehaviour<V : View> : BottomSheetBehavior<V> {

    /**
     * Being a set, adding the same listener twice registers it once.
     */
    private val availableListeners = mutableSetOf<BottomSheetAvailableListener>()

    constructor() : super()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun addBottomSheetAvailableListener(listener: BottomSheetAvailableListener) {
        availableListeners.add(listener)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        // The parent layout runs first, so the sheet has its size before any listener expands it.
        val handled = super.onLayoutChild(parent, child, layoutDirection)
        availableListeners.forEach {
            it.notify()
        }
        return handled
    }

    fun removeBottomSheetAvailableListener(listener: BottomSheetAvailableListener) {
        availableListeners.remove(listener)
    }

    private fun BottomSheetAvailableListener.notify() {
        // The cast throws ClassCastException for any listener that is not a ProviderAdapter.
        val adapter = this as ProviderAdapter
        val controller = adapter.controller
        controller.bottomSheetBehaviour.removeBottomSheetAvailableListener(adapter)
        val behavior = controller.bottomSheetBehaviour
        // The callback is attached before the state change, so it sees the move to expanded.
        behavior.addBottomSheetCallback(ResolveThreatSheetCallback(controller))
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
