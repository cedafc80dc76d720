/*
 * Passes one click to a list of listeners in order, skipping null entries, while the shared
 * DebouncedClickListener.enabled flag is switched off.
 */
package app.ui

import android.view.View

class MultiClickListener(val listeners: MutableList<View.OnClickListener?>) : View.OnClickListener {
    constructor(listener: View.OnClickListener?) : this(mutableListOf(listener))
    override fun onClick(v: View) {
        // Debouncing is switched off while the wrapped listeners run, then restored
        val enabledBefore = DebouncedClickListener.enabled
        DebouncedClickListener.enabled = false
        for (listener in listeners) {
            if (listener != null) {
                listener.onClick(v)
            }
        }
        // Restoring the saved value, not just true, keeps debouncing off if a caller further out
        // had already turned it off.
        DebouncedClickListener.enabled = enabledBefore
    }
}
