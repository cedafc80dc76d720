package app.screen

import android.view.View

/**
 * Told when a screen's view becomes visible to the user and when it stops being so.
 */
interface VisibilityListener {
    fun onViewVisible(view: View)

    fun onViewInvisible(view: View)
}
