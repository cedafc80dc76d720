package app.ui

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

/** The request code under which the Play update flow reports back to the activity. */
const val IN_APP_UPDATE_REQUEST_CODE = 1017

/**
 * Starts the Play update flow of [updateType] (0 flexible, 1 immediate) over [activity] when one is
 * available, with no install-state listener; false when none was started.
 */
fun showGooglePlayUpdateIfAvailable(
    appUpdateManager: AppUpdateManager,
    activity: Activity,
    appUpdateInfo: AppUpdateInfo,
    updateType: Int
): Boolean = appUpdateManager.showGooglePlayUpdateIfAvailable(
    activity, appUpdateInfo, updateType, null, IN_APP_UPDATE_REQUEST_CODE
)
