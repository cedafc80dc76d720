/*
 * Parses raw email verification response bytes into an EmailVerificationResult2 whose status
 * mirrors the protobuf verify status. Malformed bytes become an EliteException, and an error
 * response status is thrown before the status is mapped.
 */
package api.converter

import app.model.EmailVerificationResult2
import app.model.EmailVerificationResult3
import app.elite2.EliteStatusChecker.STATUS
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.VerifyEmailOuterClass

internal class VerifyEmailResponseParser : ByteResponseConverter<EmailVerificationResult2> {

    override fun convert(bytes: ByteArray): EmailVerificationResult2 {
        val verifyEmail = try {
            VerifyEmailOuterClass.VerifyEmail.parseFrom(bytes)
        } catch (protobufException: InvalidProtocolBufferException) {
            throw EliteException.protobufParse(protobufException, bytes)
        }
        STATUS.throwIfHasError(verifyEmail.responseStatus)

        return EmailVerificationResult2(
            status = when (verifyEmail.verifyStatus) {
                VerifyEmailOuterClass.VerifyEmail.EmailVerifyStatus.ACCEPTED -> EmailVerificationResult3.ACCEPTED
                VerifyEmailOuterClass.VerifyEmail.EmailVerifyStatus.INVALID_EMAIL -> EmailVerificationResult3.INVALID_EMAIL
                VerifyEmailOuterClass.VerifyEmail.EmailVerifyStatus.ALREADY_VERIFIED -> EmailVerificationResult3.ALREADY_VERIFIED
                VerifyEmailOuterClass.VerifyEmail.EmailVerifyStatus.TOO_MANY_REQUESTS -> EmailVerificationResult3.TOO_MANY_REQUESTS
            }
        )
    }
}
