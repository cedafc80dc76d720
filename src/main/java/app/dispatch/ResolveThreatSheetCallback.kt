/*
 * Ties the bottom sheet's motion to the controller's screen: the background fades with the slide,
 * and the controller is removed from its router once the sheet is hidden.
 */
package app.dispatch

import android.view.View
import app.ui.binding.ResolveThreatBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ResolveThreatSheetCallback(
        private val controller: ResolveThreatController
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // The binding is null when no view exists, and then nothing changes. Otherwise offset -1
        // (hidden) gives alpha 0, -0.5 gives 0.5 and 0 (collapsed) gives 1.
        val binding = controller.bindingNullable as ResolveThreatBinding?
        binding
                ?.resolveThreatBackground
                ?.alpha = (1 + slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Pops exactly this controller, so reaching the hidden state closes the screen.
            controller.router.popController(controller)
        }
    }
}
