/*
 * Bridges the Play Core in-app update API to callers. One function fetches update info as an Rx
 * Single that times out after 15 seconds, then maps and logs it. The other starts the update flow
 * only when the requested type is allowed and an update is available.
 */
package app.ui

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import timber.log.Timber
import com.google.android.play.core.install.InstallStateUpdatedListener

fun AppUpdateManager.getNativeUpdateInfo(): Single<NativeUpdateInfo> {
    return Single
        .create<AppUpdateInfo> { emitter ->
            appUpdateInfo
                .addOnSuccessListener { emitter.onSuccess(it) }
                .addOnFailureListener { emitter.onError(it) }
        }
        .timeout(15L, TimeUnit.SECONDS)
        .map(AppUpdateInfoMapper)
        .doOnSuccess(NativeUpdateInfoLogger)
        .doOnError(ErrorLogger())
}

fun AppUpdateManager.showGooglePlayUpdateIfAvailable(
    activity: Activity,
    appUpdateInfo: AppUpdateInfo,
    updateType: Int,
    onStateUpdatedListener: InstallStateUpdatedListener?,
    requestCode: Int
): Boolean {
    // Any exception thrown inside, whether from registering the listener or from starting the
    // flow, yields false.
    return kotlin.runCatching {
        // The listener is registered before the checks, so it stays registered even when false is
        // returned.
        onStateUpdatedListener?.let {
            registerListener(it)
        }
        val isUpdateAllowed = appUpdateInfo.isUpdateTypeAllowed(updateType)
        val updateAvailability = appUpdateInfo.updateAvailability()
        if (isUpdateAllowed && updateAvailability == UpdateAvailability.UPDATE_AVAILABLE) {
            Timber.i("start update $updateType, update info = $appUpdateInfo")
            startUpdateFlowForResult(
                appUpdateInfo,
                activity,
                AppUpdateOptions.newBuilder(updateType).build(),
                requestCode
            )
            true
        } else {
            Timber.w("can not start an update, updateAvailability = $updateAvailability, isUpdateAllowed = $isUpdateAllowed")
            false
        }
    }.getOrDefault(false)
}
