/*
 * Wraps each NativeUpdateInfo with the UpdateType fixed at construction, giving the AppUpdateInfo
 * the dialog stream emits.
 */
package app.update4

import app.product.AppUpdateInfo
import app.product.UpdateType
import app.ui.NativeUpdateInfo
import io.reactivex.rxjava3.functions.Function

class DialogStateMapper(private val dialogType: UpdateType) : Function<NativeUpdateInfo, AppUpdateInfo> {
    override fun apply(t: NativeUpdateInfo) = AppUpdateInfo(dialogType, t)
}
