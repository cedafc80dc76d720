/*
 * Turns a sign-in protobuf response into a User2 holding the mapped user status, the session token
 * and both JWTs, once the response status has been checked.
 */
package api.converter

import app.elite2.EliteStatusChecker
import app.model.User2
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.SigninOuterClass.Signin
import timber.log.Timber

class SigninResponseConverter : ByteResponseConverter<User2> {

    /**
     * This converter creates its own UserStatusConverter instead of having one injected.
     */
    private val userStatusConverter = UserStatusConverter()

    @Throws(EliteException::class)
    override fun convert(bytes: ByteArray): User2 {
        val response = try {
            Signin.parseFrom(bytes)
        } catch (e: InvalidProtocolBufferException) {
            throw EliteException.protobufParse(e, responseBytes = bytes)
        }
        // Runs before any field is read, so a failed sign-in throws instead of producing a User2
        // from default field values.
        EliteStatusChecker.STATUS.throwIfHasError(response.responseStatus)
        Timber.Forest.v("elite user status = ${response.userStatus}")
        return User2(
            userStatus = userStatusConverter.convert(response.userStatus),
            token = response.token,
            auraJWT = response.jwt,
            auraRefreshJWT = response.jwtRefresh
        )
    }
}
