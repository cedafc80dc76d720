/*
 * Parses a HexaLink response, runs the status check on its responseStatus, then returns the
 * numeric value of linkStatus.
 */
package api.converter

import app.elite2.EliteStatusChecker
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.HexaLinkOuterClass

class HexaLinkResponseConverter : ByteResponseConverter<Int> {

    @Throws(EliteException::class)
    override fun convert(bytes: ByteArray): Int =
        (try {
            HexaLinkOuterClass.HexaLink.parseFrom(bytes)
        } catch (e: InvalidProtocolBufferException) {
            // A parse failure is rethrown as an EliteException that keeps the raw bytes.
            throw EliteException.protobufParse(e, bytes)
        })
            .apply { EliteStatusChecker.STATUS.throwIfHasError(responseStatus) }
            .linkStatus.number
}
