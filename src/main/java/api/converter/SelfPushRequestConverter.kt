/*
 * Builds a self-push protobuf request that sends a PushData's fields back to the server together
 * with the converted device info.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import app.model.PushData
import proto.api.request.SelfPushOuterClass.SelfPush

class SelfPushRequestConverter(
    private val deviceInfoConverter: DeviceInfoConverter
) {
    fun convert(deviceInfo: ExtendedDeviceInfo, pushData: PushData): SelfPush {
        return SelfPush.newBuilder()
            .setAction(pushData.action)
            .setBody(pushData.body)
            .setMessageId(pushData.messageId)
            .setSilent(pushData.isSilent())
            .setTitle(pushData.title)
            .setActionParams(pushData.actionParams)
            .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
            .build()
    }
}
