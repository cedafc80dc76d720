package app.avui

import android.view.View

/** Shows a message from a string resource as the screens do: hiding by itself, below [anchorView]. */
fun MessageDisplay.showMessageResource(messageRes: Int, withTopPaddingDp: Float = 0f, anchorView: View? = null) =
    showMessage(messageRes, true, withTopPaddingDp, anchorView)

/** Shows an error text as the screens do: hiding by itself, below [anchorView]. */
fun MessageDisplay.showErrorText(message: String, withTopPaddingDp: Float = 0f, anchorView: View? = null) =
    showError(message, true, withTopPaddingDp, anchorView)
