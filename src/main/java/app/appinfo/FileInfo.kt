/*
 * Holds a file's path, title, size and an optional icon as AppInfo.
 */
package app.appinfo

import android.net.Uri

data class FileInfo(
    override val path: String,
    override val title: String,
    override val size: Long,
    override val iconUri: Uri?
) : AppInfo
