/*
 * Copies the update config's available and required versions and url into an UpdateConfig2,
 * renaming both version fields.
 */
package api.converter

import app.model.UpdateConfig2
import proto.api.response.ConfigAndroidOuterClass.ConfigAndroid.UpdateConfig

class AppUpdateConverter {

    fun convert(source: UpdateConfig) = UpdateConfig2(
        updateAvailableVersion = source.available,
        updateRequiredVersion = source.required,
        url = source.url,
    )
}
