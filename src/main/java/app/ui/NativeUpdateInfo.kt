/*
 * Data holder for a Play Core AppUpdateInfo that may be null.
 */
package app.ui

import com.google.android.play.core.appupdate.AppUpdateInfo

data class NativeUpdateInfo(val appUpdateInfo: AppUpdateInfo?)
