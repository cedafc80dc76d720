package app.ui

import com.google.android.play.core.appupdate.a_2
import io.reactivex.rxjava3.functions.Function

object AppUpdateInfoMapper : Function<a_2, NativeUpdateInfo> {

    /**
     * Wraps each update info in a NativeUpdateInfo and passes it downstream.
     */
    override fun apply(updateInfo: a_2): NativeUpdateInfo {
        return NativeUpdateInfo(updateInfo)
    }
}
