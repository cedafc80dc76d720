/*
 * Validates a RestorePassword response: the bytes are decoded as protobuf and the contained status
 * is checked by the shared STATUS checker.
 */
package app.elite2

import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.RestorePasswordOuterClass

class RestorePasswordStatusChecker : ScanResultsCompanion<ByteArray> {
    override fun throwIfHasError(value: ByteArray) {
        try {
            val restorePassword = RestorePasswordOuterClass.RestorePassword.parseFrom(value)
            ScanResultsCompanion.STATUS.throwIfHasError(restorePassword.responseStatus)
        } catch (e: InvalidProtocolBufferException) {
            // Only decoding errors are converted here, into EliteException with the raw bytes;
            // failures reported by the status check pass through as thrown.
            throw EliteException.protobufParse(e, value)
        }
    }
}
