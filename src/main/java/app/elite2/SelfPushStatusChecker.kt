/*
 * Decodes raw bytes as a SelfPush protobuf message and sends its response status to the shared
 * STATUS checker for validation.
 */
package app.elite2

import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.SelfPushOuterClass

class SelfPushStatusChecker : ScanResultsCompanion<ByteArray> {
    override fun throwIfHasError(value: ByteArray) {
        try {
            val pushToken = SelfPushOuterClass.SelfPush.parseFrom(value)
            ScanResultsCompanion.STATUS.throwIfHasError(pushToken.responseStatus)
        } catch (e: InvalidProtocolBufferException) {
            // Unparseable input becomes an EliteException holding the raw bytes; errors raised by
            // the status check are left uncaught.
            throw EliteException.protobufParse(e, value)
        }
    }
}
