/*
 * Parses a Settings response from raw bytes and lets the shared STATUS checker throw if the
 * embedded response status marks a failure.
 */
package app.elite2

import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.SettingsOuterClass

class SettingsStatusChecker : ScanResultsCompanion<ByteArray> {
    override fun throwIfHasError(value: ByteArray) {
        try {
            val settings = SettingsOuterClass.Settings.parseFrom(value)
            ScanResultsCompanion.STATUS.throwIfHasError(settings.responseStatus)
        } catch (e: InvalidProtocolBufferException) {
            // A protobuf decoding error is rethrown as EliteException with the payload; any error
            // from the status check propagates as it is.
            throw EliteException.protobufParse(e, value)
        }
    }
}
