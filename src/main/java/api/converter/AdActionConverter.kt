/*
 * Maps one protobuf ad action from the Android config response into the app's AdAction model,
 * storing the placement type as its protobuf enum number rather than the enum.
 */
package api.converter

import app.model.AdAction
import proto.api.response.ConfigAndroidOuterClass.ConfigAndroid

class AdActionConverter {
    fun convert(source: ConfigAndroid.AdsConfig.AdAction): AdAction {
        return AdAction(
                placementType = source.placementType.number,
                placementId = source.placementId,
                log = source.log,
                appList = source.appListList,
                provider = source.provider
        )
    }
}
