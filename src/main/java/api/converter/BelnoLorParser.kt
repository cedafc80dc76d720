/*
 * Turns a VPNAuth protobuf response into BelnoLorData. The bytes are parsed, the embedded status
 * is checked, and then the JWT, the auth method's enum name and the construction-time attempt id
 * are copied out.
 */
package api.converter

import app.elite2.EliteStatusChecker
import app.belnolor.BelnoLorData
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import java.util.Locale
import proto.api.response.VPNAuthOuterClass.VPNAuth

internal class BelnoLorParser(private val attemptId: String) : ByteResponseConverter<BelnoLorData> {

    @Throws(EliteException::class)
    override fun convert(bytes: ByteArray): BelnoLorData {
        val response: VPNAuth = try {
            VPNAuth.parseFrom(bytes)
        } catch (e: InvalidProtocolBufferException) {
            throw EliteException.protobufParse(e, bytes)
        }
        // Runs after parsing and before any field is read, so a server-reported error throws
        // instead of returning data.
        EliteStatusChecker.STATUS.throwIfHasError(response.responseStatus)

        // Always lowercase the auth_method.
        val authMethod = response.authMethod.name.lowercase(Locale.ENGLISH)

        return BelnoLorData(
            jwt = response.jwt,
            authMethod = authMethod,
            attempt = attemptId
        )
    }
}
