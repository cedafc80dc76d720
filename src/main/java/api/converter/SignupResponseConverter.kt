/*
 * Decodes a Signup protobuf response and checks its response status. It then builds a User2 from
 * the converted user status, the session token, the JWT and its refresh token.
 */
package api.converter

import app.elite2.EliteStatusChecker.STATUS
import app.model.User2
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.SignupOuterClass.Signup

class SignupResponseConverter : ByteResponseConverter<User2> {

    /**
     * The converter is created here with its default collaborators rather than injected, unlike in
     * PurchaseResponseParser.
     */
    private val userStatusConverter = UserStatusConverter()

    @Throws(EliteException::class)
    override fun convert(bytes: ByteArray): User2 {
        val signup: Signup
        try {
            signup = Signup.parseFrom(bytes)
        } catch (e: InvalidProtocolBufferException) {
            throw EliteException.protobufParse(e, bytes)
        }
        STATUS.throwIfHasError(signup.responseStatus)
        val token = signup.token
        val userStatus = userStatusConverter.convert(signup.userStatus)
        return User2(userStatus, token, signup.jwt, signup.jwtRefresh)
    }
}
