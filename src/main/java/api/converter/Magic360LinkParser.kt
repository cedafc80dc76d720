/*
 * Parses a Vpn360MagicLink response, throws EliteException on malformed bytes or an error status,
 * and otherwise returns the link status.
 */
package api.converter

import app.elite2.EliteStatusChecker
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.VpnMagic360Link.Vpn360MagicLink

internal class Magic360LinkParser : ByteResponseConverter<Int> {

    @Throws(EliteException::class)
    override fun convert(bytes: ByteArray): Int {
        val magicLink: Vpn360MagicLink =
            try {
                Vpn360MagicLink.parseFrom(bytes)
            } catch (e: InvalidProtocolBufferException) {
                throw EliteException.protobufParse(e, bytes)
            }

        EliteStatusChecker.STATUS.throwIfHasError(magicLink.responseStatus)

        // Returns the enum's wire number rather than the enum, so callers compare against the
        // proto's numeric values.
        return magicLink.linkStatus.number
    }
}
