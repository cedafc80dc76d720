/*
 * Wraps an AppInfo into a DeviceInfo, as an RxJava mapping function.
 */
package api2

import app.model.DeviceInfo
import app.product.AppInfo
import io.reactivex.rxjava3.functions.Function

internal object DeviceInfoMapper : Function<AppInfo, DeviceInfo> {
    override fun apply(it: AppInfo): DeviceInfo {
        return DeviceInfo(it)
    }
}
