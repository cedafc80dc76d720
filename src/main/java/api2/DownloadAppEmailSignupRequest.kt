/*
 * Posts an email signup for the app download, with a subscribe flag, to download_app_email_signup
 * with default settings. The reply is returned as a protobuf ResponseStatus rather than a domain
 * model.
 */
package api2

import api.converter.DownloadAppEmailSignupParser
import app.model.ExtendedDeviceInfo
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import proto.api.ResponseStatusOuterClass

class DownloadAppEmailSignupRequest(
    private val eliteApi: EliteApiService,
    private val email: String,
    private val subscribe: Boolean
) : Function<ExtendedDeviceInfo, SingleSource<out ResponseStatusOuterClass.ResponseStatus>> {

    override fun apply(deviceInfo: ExtendedDeviceInfo): SingleSource<out ResponseStatusOuterClass.ResponseStatus> {
        // Device info comes first here, followed by the email and the flag; the converter fixes
        // this argument order.
        val entity = eliteApi.downloadAppEmailConverter.convert(deviceInfo, email, subscribe)
        return eliteApi.protobufLayer.postWithDefaults(
            "download_app_email_signup", entity,
            DownloadAppEmailSignupParser()
        )
    }
}
