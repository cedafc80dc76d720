/*
 * Parses a Status response, runs the status check, logs the user status, and returns a User2 with
 * the token and converted user status but no JWTs.
 */
package api.converter

import app.elite2.EliteStatusChecker
import app.model.User2
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.StatusOuterClass.Status
import timber.log.Timber

class StatusResponseConverter : ByteResponseConverter<User2> {

    @Throws(EliteException::class)
    override fun convert(bytes: ByteArray): User2 {
        val status = try {
            Status.parseFrom(bytes)
        } catch (e: InvalidProtocolBufferException) {
            // Malformed bytes become an EliteException that keeps the raw bytes.
            throw EliteException.protobufParse(e, bytes)
        }

        EliteStatusChecker.STATUS.throwIfHasError(status.responseStatus)

        // This runs after the check, so a response that the check rejects by throwing is never
        // logged.
        Timber.v("elite user status = ${status.userStatus}")

        return User2(
            userStatus = userStatusConverter.convert(status.userStatus),
            token = status.token, auraJWT = null, auraRefreshJWT = null
        )
    }

    private val userStatusConverter = UserStatusConverter()
}
