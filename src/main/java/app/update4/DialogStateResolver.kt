/*
 * Resolves an UpdateType into an AppUpdateInfo. NONE answers at once without touching the update
 * manager. Any other type queries native update info and logs a failure. On failure it falls back
 * to the NONE state, so a failed lookup never errors the outer stream.
 */
package app.update4

import app.product.AppUpdateInfo
import app.product.UpdateType
import app.ui.NativeUpdateInfo
import app.ui.getNativeUpdateInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class DialogStateResolver(private val appUpdateStream: AppUpdateStreamProvider) : Function<UpdateType, SingleSource<out AppUpdateInfo>> {
    override fun apply(dialogType: UpdateType): SingleSource<out AppUpdateInfo> {
        val noneUpdateInfo = AppUpdateInfo(UpdateType.NONE, NativeUpdateInfo(null))
        return when (dialogType) {
            UpdateType.NONE -> Single.just(noneUpdateInfo)
            else -> appUpdateStream.appUpdateManager
                .getNativeUpdateInfo()
                .doOnError(NativeUpdateErrorLogger())
                .map(DialogStateMapper(dialogType))
                .onErrorReturnItem(noneUpdateInfo)
        }
    }
}
