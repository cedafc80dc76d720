/*
 * Decodes an ad-config protobuf payload into a RewardAdConfig and reports malformed bytes as an
 * EliteException instead of the protobuf parse error.
 */
package api.converter

import app.model.RewardAdConfig
import com.anchorfree.eliteapi.exceptions.EliteException
import com.google.protobuf.InvalidProtocolBufferException
import proto.api.response.AdConfigOuterClass.AdConfig

internal class AdConfigParser : ByteResponseConverter<RewardAdConfig> {
    @Throws(EliteException::class)
    override fun convert(bytes: ByteArray): RewardAdConfig {
        return try {
            val adConfig: AdConfig = AdConfig.parseFrom(bytes)
            // The cap expiry is scaled by 1000, so 1700 becomes 1700000. The video flag is copied
            // as is.
            RewardAdConfig(
                adConfig.capExpiredAt * 1000,
                adConfig.canShowVideo
            )
        } catch (e: InvalidProtocolBufferException) {
            throw EliteException.protobufParse(e, bytes)
        }
    }
}
