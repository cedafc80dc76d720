/*
 * Describes an installed app as both AppInfo and AppItem; unlike FileInfo, its icon is never null.
 */
package app.appinfo

import android.net.Uri
import app.product.AppItem

data class InstalledAppShortInfo(
    override val path: String,
    override val title: String,
    override val size: Long,
    override val iconUri: Uri,
    override val packageName: String,
    val isSystem: Boolean
) : AppInfo, AppItem
