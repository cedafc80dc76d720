package app.ui

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.anchorfree.ultraav.ui.AvActivity

/**
 * Static-style message helpers as screens call them. They do what the functions n, o and p in
 * com/bumptech/glide/AppUtils.kt do (that file is still left out of the build).
 * Bit 4 of mask falls back to a zero top offset, bit 8 to no toolbar.
 */
object MessageWrappers {
    fun showError(activity: AvActivity, @StringRes message: Int, tToolbar: Toolbar?) =
        activity.showError(message, true, 0f, tToolbar)

    fun showError(activity: AvActivity, message: String, top: Float, tToolbar: Toolbar?, mask: Int) =
        activity.showError(message, true, if (mask and 4 != 0) 0f else top, if (mask and 8 != 0) null else tToolbar)

    fun showMessage(activity: AvActivity, @StringRes message: Int, top: Float, tToolbar: Toolbar?, mask: Int) =
        activity.showMessage(message, true, if (mask and 4 != 0) 0f else top, if (mask and 8 != 0) null else tToolbar)
}
