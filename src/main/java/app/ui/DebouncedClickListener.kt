/*
 * Drops clicks within 200 ms of the last accepted one. The timestamp lives in the companion, so
 * all instances share one window.
 */
package app.ui

import android.view.View

class DebouncedClickListener(private val clicked: (View) -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        val interval = now - lastClickTime
        if (interval > CLICK_NO_CLICK_TIMEOUT) {
            if (enabled) {
                lastClickTime = now
            }
            clicked(view)
        }
    }

    companion object {
        private const val CLICK_NO_CLICK_TIMEOUT = 200
        private var lastClickTime: Long = 0

        /**
         * When false, accepted clicks stop updating the shared timestamp.
         */
        var enabled = true
    }
}
