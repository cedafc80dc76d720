/*
 * A callback that logs at debug level, through Timber, whether notification permission was
 * granted.
 */
package app.antivirus.dashboard

import timber.log.Timber

object PermissionLogger : (Boolean) -> Unit{
    override fun invoke(granted: Boolean) {
        Timber.Forest.d("Permission for notifications granted: $granted")
    }
}
