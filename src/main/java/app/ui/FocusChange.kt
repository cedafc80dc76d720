/*
 * Holds the views that lost and gained focus; either may be null.
 */
package app.ui

import android.view.View

data class FocusChange(
    val oldFocus: View?,
    val newFocus: View?,
)
