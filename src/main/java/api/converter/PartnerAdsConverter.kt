/*
 * Maps protobuf partner ads to app PartnerAd models. A null list is treated as empty, and any ad
 * whose construction throws is dropped instead of failing the whole list.
 */
package api.converter

import app.model.NetworkRequirement
import app.model.PartnerAd as PartnerAd2
import proto.api.PartnerAdOuterClass

object PartnerAdsConverter {

    fun convert(partnersAds: List<PartnerAdOuterClass.PartnerAd>?): List<PartnerAd2> {
        if (partnersAds == null) return emptyList()
        val ads: MutableList<PartnerAd2> = mutableListOf()
        for (ad in partnersAds) {
            // Each ad is built inside runCatching, so an exception from its fields or its VpnState
            // mapping yields null for that ad only. For example, three ads with one failing give a
            // two-element result.
            val partnerAd = runCatching {
                PartnerAd2(
                    ad.title,
                    ad.text,
                    ad.iconUrl,
                    ad.ctaUrl,
                    ad.isDismissible,
                    when (ad.showWhen) {
                        PartnerAdOuterClass.PartnerAd.VpnState.ANY -> NetworkRequirement.ANY
                        PartnerAdOuterClass.PartnerAd.VpnState.CONNECTED -> NetworkRequirement.CONNECTED
                        PartnerAdOuterClass.PartnerAd.VpnState.DISCONNECTED -> NetworkRequirement.DISCONNECTED
                    },
                    ad.testId,
                    ad.testGroup,
                    ad.partnerName
                )
            }.getOrElse {
                null
            }
            // Null results are skipped, so the output keeps the input order minus the failed ads.
            partnerAd?.let {
                ads += it
            }
        }
        return ads
    }
}
