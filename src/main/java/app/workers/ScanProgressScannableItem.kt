/*
 * Presents the file name from a progress event as an AppInfo with path "/" plus the title, zero
 * size and no icon.
 */
package app.workers

import android.net.Uri
import app.appinfo.AppInfo

data class ScanProgressScannableItem(
    override val title: String
) : AppInfo {
    override val path: String get() = category(title)
    override val size: Long get() = 0
    override val iconUri: Uri? = null
}
