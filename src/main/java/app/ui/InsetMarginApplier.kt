/*
 * Adds the system bar insets to the view's top margin, bottom margin or both whenever window
 * insets are applied, then marks the insets consumed. The margins are worked out from topInset and
 * bottomInset, which are fixed at construction, so repeated inset passes give the same margins
 * instead of making them grow. The layout params object is changed in place, and the listener
 * neither reassigns it to the view nor requests a layout.
 */
package app.ui

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import timber.log.Timber

class InsetMarginApplier(
    private val applyTop: Boolean,
    private val topInset: Int,
    private val layoutParams: ViewGroup.MarginLayoutParams,
    private val applyBottom: Boolean,
    private val bottomInset: Int
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        layoutParams.apply {
            if (applyTop) {
                // On API 30 and newer, the systemBars inset type is read; older versions use the
                // system window inset. For example, topInset 16 with a 24 px status bar gives
                // topMargin 40.
                val systemInset = insets.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) it.getInsets(
                        WindowInsets.Type.systemBars()
                    ).top else it.systemWindowInsetTop
                }
                val newInset = topInset + systemInset
                // The other margins are assigned their own current values, so they stay as they
                // were.
                bottomMargin = this.bottomMargin
                topMargin = newInset
                marginStart = this.marginStart
                marginEnd = this.marginEnd
                Timber.d("top inset = $systemInset, top margin = $newInset")
            }
            if (applyBottom) {
                val systemInset = insets.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        it.getInsets(WindowInsets.Type.systemBars()).bottom
                    } else it.systemWindowInsetBottom
                }
                val newInset = bottomInset + systemInset
                marginStart = this.marginStart
                topMargin = this.topMargin
                marginEnd = this.marginEnd
                bottomMargin = newInset
                Timber.d("bottom inset = $systemInset, bottom margin = $newInset")
            }
        }
        // Returning consumed insets stops them from being passed on to child views.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            WindowInsets.CONSUMED
        else
            insets.consumeSystemWindowInsets()
    }
}
