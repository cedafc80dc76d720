/*
 * Hands the insets to dispatchWindowInsets, with the container as both view arguments, then
 * returns them consumed, using the API 30 constant or the older consume call.
 */
package app.ui

import android.os.Build
import android.view.View
import android.view.WindowInsets

class InsetsConsumer : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(container: View, insets: WindowInsets): WindowInsets {
        dispatchWindowInsets(container, insets, container)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            WindowInsets.CONSUMED
        else
            insets.consumeSystemWindowInsets()
    }
}
