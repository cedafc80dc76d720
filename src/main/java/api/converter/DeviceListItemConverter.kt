/*
 * Maps one DeviceListInfo protobuf entry to the app's DeviceItem model.
 */
package api.converter

import app.model.DeviceItem
import app.model.Platform
import proto.api.DeviceListInfoOuterClass.DeviceListInfo

class DeviceListItemConverter {

    fun convert(source: DeviceListInfo): DeviceItem {
        // Proto enum number n picks Platform index n-1. Number 0 gives index -1, and a number past
        // the end also falls back to UNKNOWN.
        val platform = Platform.values().getOrNull(source.platform.number - 1) ?: Platform.UNKNOWN
        // lastSignIn is multiplied by 1000 as a Long, so 1600 becomes 1600000.
        return DeviceItem(
            platform = platform,
            hash = source.hash,
            isCurrentDevice = source.thisDevice,
            model = source.model,
            brand = source.make,
            lastSignIn = source.lastSignIn * 1000L,
            country = source.country
        )
    }
}
