/*
 * Compares Play's available version code with the app's own, counting missing info as 0. For
 * example, available 120 against current 115 gives true, while 115 against 115 gives false.
 */
package app.update4

import timber.log.Timber
import app.ui.NativeUpdateInfo
import io.reactivex.rxjava3.functions.Function

class NewerVersionChecker(private val enforcer: UpdateVersionEnforcer) : Function<NativeUpdateInfo, Boolean> {
    override fun apply(t: NativeUpdateInfo): Boolean {
        val availableVersion = t.appUpdateInfo?.availableVersionCode() ?: 0
        Timber.d("available version = $availableVersion; current version = ${enforcer.deviceInfo.appVersion}")
        return availableVersion > enforcer.deviceInfo.appVersion
    }
}
