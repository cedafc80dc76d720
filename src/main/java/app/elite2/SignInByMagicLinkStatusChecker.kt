/*
 * Validates a SignInByMagicLink response by decoding the bytes as protobuf and handing its
 * response status to the shared STATUS checker.
 */
package app.elite2

import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.SignInByMagicLinkOuterClass

class SignInByMagicLinkStatusChecker : ScanResultsCompanion<ByteArray> {
    override fun throwIfHasError(value: ByteArray) {
        try {
            val signInByMagicLink = SignInByMagicLinkOuterClass.SignInByMagicLink.parseFrom(value)
            ScanResultsCompanion.STATUS.throwIfHasError(signInByMagicLink.responseStatus)
        } catch (e: InvalidProtocolBufferException) {
            // Decoding failures are wrapped in EliteException together with the raw bytes, while
            // exceptions from the status check escape this catch unchanged.
            throw EliteException.protobufParse(e, value)
        }
    }
}
