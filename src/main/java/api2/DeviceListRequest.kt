/*
 * Fetches the user's devices by posting the converted device info to device_list with default
 * settings. DeviceListParser maps the reply to a List of DeviceItem, emitted once.
 */
package api2

import api.converter.DeviceListParser
import app.model.DeviceItem
import app.model.ExtendedDeviceInfo
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class DeviceListRequest(private val eliteApi: EliteApiService) :
    Function<ExtendedDeviceInfo, SingleSource<out List<DeviceItem>>> {

    override fun apply(deviceInfo: ExtendedDeviceInfo): SingleSource<out List<DeviceItem>> {
        val entity = eliteApi.deviceListRequestConverter.convert(deviceInfo)
        return eliteApi.protobufLayer.postWithDefaults(
            "device_list", entity,
            DeviceListParser()
        )
    }
}
