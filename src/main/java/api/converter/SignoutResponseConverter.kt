/*
 * Parses a sign-out response, runs the status check, and builds a User2 from its token and
 * converted user status.
 */
package api.converter

import app.elite2.EliteStatusChecker
import app.model.User2
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.SignoutOuterClass.Signout

class SignoutResponseConverter : ByteResponseConverter<User2> {

    @Throws(EliteException::class)
    override fun convert(bytes: ByteArray): User2 = (try {
        Signout.parseFrom(bytes)
    } catch (e: InvalidProtocolBufferException) {
        throw EliteException.protobufParse(e, bytes)
    })
        .apply { EliteStatusChecker.STATUS.throwIfHasError(responseStatus) }
        .let {
            // Both JWT fields are always null here. Only token and userStatus come from the
            // response.
            User2(
                token = it.token, auraJWT = null, auraRefreshJWT = null,
                userStatus = userStatusConverter.convert(it.userStatus)
            )
        }

    /**
     * This is set at construction, so it is ready before convert can run, even though it is
     * declared below it.
     */
    private val userStatusConverter = UserStatusConverter()
}
