package icons

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an app's icon (the last-scan card's app row) from its icon URI into the view. */
object AppIconHelper {
    @JvmStatic
    fun setAppIcon(view: ImageView, iconUri: Uri?) {
        Glide.with(view).load(iconUri).into(view)
    }
}

/** Loads a threat's file or app icon (the threat rows) from its URI; no URI clears the view. */
fun ImageView.setFileIcon(iconUri: Uri?) {
    Glide.with(this).load(iconUri).into(this)
}
