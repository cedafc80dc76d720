/*
 * Stateless Rx map function that wraps each Play Core AppUpdateInfo in a NativeUpdateInfo.
 */
package app.ui

import com.google.android.play.core.appupdate.AppUpdateInfo
import io.reactivex.rxjava3.functions.Function

object AppUpdateInfoMapper : Function<AppUpdateInfo, NativeUpdateInfo> {

    override fun apply(updateInfo: AppUpdateInfo): NativeUpdateInfo {
        return NativeUpdateInfo(updateInfo)
    }
}
