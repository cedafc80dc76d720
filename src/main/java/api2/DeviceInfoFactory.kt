/*
 * Combines a DeviceInfo with a hash string and a tag string into one ExtendedDeviceInfo, for
 * RxJava operators that take a three-argument combiner.
 */
package api2

import app.model.DeviceInfo
import app.model.ExtendedDeviceInfo
import io.reactivex.rxjava3.functions.Function3

object DeviceInfoFactory : Function3<DeviceInfo, String, String, ExtendedDeviceInfo> {
    override fun apply(deviceInfo: DeviceInfo, hash: String, tag: String): ExtendedDeviceInfo {
        return ExtendedDeviceInfo(deviceInfo, hash, tag)
    }
}
