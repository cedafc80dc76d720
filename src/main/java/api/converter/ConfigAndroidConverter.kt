/*
 * Maps the Android section of a parsed config response into the app model, handing each nested
 * part to its own converter.
 */
package api.converter

import app.model.ConfigAndroid
import proto.api.response.ConfigAndroidOuterClass

internal class ConfigAndroidConverter {

    /**
     * New sub-converters are created on every call rather than kept as fields.
     */
    fun convert(source: ConfigAndroidOuterClass.ConfigAndroid): ConfigAndroid {
        return ConfigAndroid(
            adsConfig = AdsConfigConverter(AdActionConverter()).convert(source.adsConfig),
            purchaseFailureUrl = source.purchaseFailureUrl,
            updateConfig = AppUpdateConverter().convert(source.update),
            experiments = KeyValueListConverter().convert(source.experimentsList)
        )
    }

}
