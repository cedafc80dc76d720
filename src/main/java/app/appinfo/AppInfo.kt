/*
 * Describes an entry by path and title; packageName defaults to null.
 */
package app.appinfo

import android.net.Uri

interface AppInfo {

    val path: String

    val packageName: String?
        get() = null

    val iconUri: Uri?

    val title: String

    val size: Long
}
