package app.scan3

import android.net.Uri
import app.appinfo.AppInfo

/**
 * The scanned file or app of an infected row, embedded in FlatInfectedEntity (columns file_path,
 * name, size, icon, package_name).
 */
data class ScannableItemEntity(
    override val path: String,
    override val title: String,
    override val size: Long,
    override val iconUri: Uri?,
    override val packageName: String?
) : AppInfo
