/*
 * Builds an AppsFlyerInstall request from device info, an install id and the aie flag, handing
 * device info to DeviceInfoConverter first.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.AppsFlyerInstallOuterClass.AppsFlyerInstall

class AppsFlyerInstallConverter(
    private val deviceInfoConverter: DeviceInfoConverter
) {

    fun convert(
        deviceInfo: ExtendedDeviceInfo,
        appsFlyerId: String,
        aie: Boolean
    ): AppsFlyerInstall = AppsFlyerInstall.newBuilder()
        .setDeviceInfo(
            deviceInfoConverter.convert(deviceInfo)
        )
        .setAppsflyerId(appsFlyerId)
        .setAie(aie)
        .build()
}
