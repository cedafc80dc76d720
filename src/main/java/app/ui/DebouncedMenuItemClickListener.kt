/*
 * Passes a menu click to the delegate only if more than 200 ms have passed since the last accepted
 * click on any instance; exactly 200 ms is still dropped.
 */
package app.ui

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener

class DebouncedMenuItemClickListener(private val delegate: (MenuItem) -> Boolean) : OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val now = System.currentTimeMillis()
        val interval = now - lastClickTime
        // A dropped click returns false, reporting it unhandled.
        return if (interval > CLICK_NO_CLICK_TIMEOUT) {
            lastClickTime = now
            delegate(item)
        } else false
    }

    companion object {
        private const val CLICK_NO_CLICK_TIMEOUT = 200
        private var lastClickTime: Long = 0
    }
}
