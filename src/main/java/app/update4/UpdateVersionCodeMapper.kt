/*
 * Extracts Play's available version code, using 0 when no update info is present.
 */
package app.update4

import app.ui.NativeUpdateInfo
import io.reactivex.rxjava3.functions.Function

object UpdateVersionCodeMapper : Function<NativeUpdateInfo, Int> {
    override fun apply(t: NativeUpdateInfo): Int {
        return t.appUpdateInfo?.availableVersionCode() ?: 0
    }
}
