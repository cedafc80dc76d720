/*
 * Decodes a BraintreeToken protobuf response from raw bytes and returns its token string; a
 * malformed payload becomes an EliteException that carries the bytes.
 */
package api.converter

import app.elite2.EliteStatusChecker.STATUS
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.BraintreeTokenOuterClass.BraintreeToken

class BraintreeTokenResponseParser : ByteResponseConverter<String> {

    @Throws(EliteException::class)
    override fun convert(bytes: ByteArray): String {
        try {
            val braintreeToken = BraintreeToken.parseFrom(bytes)
            // The status check runs before the token is read, so any exception it raises ends the
            // call with no token returned.
            STATUS.throwIfHasError(braintreeToken.responseStatus)
            return braintreeToken.token
        } catch (e: InvalidProtocolBufferException) {
            throw EliteException.protobufParse(e, bytes)
        }
    }
}
