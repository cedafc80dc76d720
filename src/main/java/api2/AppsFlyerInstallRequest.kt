/*
 * Sends the install record keyed by the id to the appsflyer endpoint, together with the given
 * identifier and a new-install flag. It completes or fails without a value.
 */
package api2

import app.elite2.AppsFlyerInstallStatusChecker
import app.model.ExtendedDeviceInfo
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class AppsFlyerInstallRequest(
    private val eliteApi: EliteApiService,
    private val appsFlyerId: String,
    private val isNewInstall: Boolean
) : Function<ExtendedDeviceInfo, CompletableSource> {

    override fun apply(deviceInfo: ExtendedDeviceInfo): CompletableSource {
        val entity = eliteApi.appsFlyerInstallConverter.convert(deviceInfo, appsFlyerId, isNewInstall)
        // This uses post rather than postWithDefaults. The status checker decides success, so the
        // result is a CompletableSource and no body is parsed.
        return eliteApi.protobufLayer.post(
            "appsflyer",
            entity,
            AppsFlyerInstallStatusChecker(),
            ""
        )
    }
}
