/*
 * Unwraps the raw string payload of an SD protobuf response after checking its response status;
 * parse failures become an EliteException with the raw bytes attached.
 */
package api.converter

import app.elite2.EliteStatusChecker
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.SDOuterClass.SD

class StringResponseConverter : ByteResponseConverter<String> {

    @Throws(EliteException::class)
    override fun convert(bytes: ByteArray): String {
        var data = try {
            SD.parseFrom(bytes)
        } catch (e: InvalidProtocolBufferException) {
            throw EliteException.protobufParse(e, responseBytes = bytes)
        }
        // An error status throws here, so the data field is returned only for a successful
        // response.
        EliteStatusChecker.STATUS.throwIfHasError(data.responseStatus)
        return data.rawData
    }
}
