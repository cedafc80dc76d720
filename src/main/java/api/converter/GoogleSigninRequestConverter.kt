/*
 * Builds the Google sign-in protobuf request from the converted device info and the Google ID
 * token, which is passed on unchanged.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.GoogleSigninOuterClass.GoogleSignin

class GoogleSigninRequestConverter(
    private val deviceInfoConverter: DeviceInfoConverter
) {

    fun convert(deviceInfo: ExtendedDeviceInfo, googleIdToken: String) = GoogleSignin.newBuilder()
        .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
        .setIdToken(googleIdToken)
        .build()
}
