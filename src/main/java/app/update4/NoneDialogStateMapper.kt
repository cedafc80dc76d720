/*
 * Builds the NONE state with empty native info, which the dialog stream emits on each dialog-shown
 * event.
 */
package app.update4

import app.product.AppUpdateInfo
import app.product.UpdateType
import app.ui.NativeUpdateInfo
import io.reactivex.rxjava3.functions.Function

object NoneDialogStateMapper : Function<Unit, AppUpdateInfo> {
    override fun apply(t: Unit): AppUpdateInfo {
        return AppUpdateInfo(UpdateType.NONE, NativeUpdateInfo(null))
    }
}
