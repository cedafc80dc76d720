/*
 * Parses raw bytes as a PushToken protobuf and passes its response status to the shared STATUS
 * checker, which decides whether to throw.
 */
package app.elite2

import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.PushTokenOuterClass

class PushTokenStatusChecker : ScanResultsCompanion<ByteArray> {
    override fun throwIfHasError(value: ByteArray) {
        try {
            val pushToken = PushTokenOuterClass.PushToken.parseFrom(value)
            ScanResultsCompanion.STATUS.throwIfHasError(pushToken.responseStatus)
        } catch (e: InvalidProtocolBufferException) {
            // Malformed bytes surface as an EliteException that carries the original payload;
            // other exceptions are not caught.
            throw EliteException.protobufParse(e, value)
        }
    }
}
