/*
 * Parses a DeviceList protobuf response into a list of DeviceItem, checking the response status
 * before mapping each entry.
 */
package api.converter

import app.elite2.EliteStatusChecker
import app.model.DeviceItem
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.DeviceListOuterClass.DeviceList

internal class DeviceListParser : ByteResponseConverter<List<DeviceItem>> {

    private val deviceItemConverter = DeviceListItemConverter()

    @Throws(EliteException::class)
    override fun convert(bytes: ByteArray): List<DeviceItem> {
        val response: DeviceList = try {
            DeviceList.parseFrom(bytes)
        } catch (e: InvalidProtocolBufferException) {
            throw EliteException.protobufParse(e, bytes)
        }
        // Checked before mapping, so an error status throws rather than yielding a list. A good
        // status with no devices maps to an empty list.
        EliteStatusChecker.STATUS.throwIfHasError(response.responseStatus)
        return response.devicesList.map(deviceItemConverter::convert)
    }
}
