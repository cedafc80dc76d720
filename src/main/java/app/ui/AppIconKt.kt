/*
 * Builds an android.resource URI for an app's icon, or an empty URI when it has none.
 */
package app.ui

import android.content.pm.ApplicationInfo
import android.net.Uri

val ApplicationInfo.iconUri: Uri
    get() = if (icon != 0) {
        Uri.parse("android.resource://$packageName/$icon")
    } else {
        Uri.EMPTY
    }
