/*
 * Maps the protobuf ads config into the app's AdsConfig, converting each event entry with
 * AdActionConverter in its original order; an empty events list gives an empty list.
 */
package api.converter

import app.model.AdsConfig
import proto.api.response.ConfigAndroidOuterClass.ConfigAndroid

class AdsConfigConverter(private val adActionConverter: AdActionConverter) {
    fun convert(source: ConfigAndroid.AdsConfig): AdsConfig {
        return AdsConfig(
                adsInterval = source.adsInterval,
                latitude = source.latitude,
                longitude = source.longtitude,
                eventsList = source.eventsListList.map { adActionConverter.convert(it) },
                unsafeUrl = source.webviewUnsageUri
        )
    }
}
