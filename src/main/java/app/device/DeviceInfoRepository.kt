/*
 * Exposes a fixed AppInfo value through a Single that emits it to every subscriber.
 */
package app.device

import app.product.AppInfo
import io.reactivex.rxjava3.core.Single

class DeviceInfoRepository(deviceData: AppInfo) : app.features.DeviceInfoRepository {
    /**
     * Built once, so each call returns the same Single instance.
     */
    private val deviceInfoSingle: Single<AppInfo> = Single.just(deviceData)

    override fun getDeviceInfo(): Single<AppInfo> {
        return deviceInfoSingle
    }

    override fun invalidateDeviceHash(deviceHash: String) {
    }
}
