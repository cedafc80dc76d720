/*
 * Builds the two sign-in protobuf requests, one by login and password and one by magic link, each
 * carrying device info from DeviceInfoConverter.
 */
package api.converter

import app.model.ExtendedDeviceInfo
import proto.api.request.SignInByMagicLinkOuterClass.SignInByMagicLink
import proto.api.request.SigninOuterClass.Signin

class SigninRequestConverter(private val deviceInfoConverter: DeviceInfoConverter) {

    fun convert(login: String, password: String, deviceInfo: ExtendedDeviceInfo) =
        Signin.newBuilder()
            .setLogin(login)
            .setPassword(password)
            .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
            .build()

    fun convertSignInByMagicLinkRequest(magicLinkUrl: String, deviceInfo: ExtendedDeviceInfo) =
        SignInByMagicLink.newBuilder()
            .setAuthMagicLink(magicLinkUrl)
            .setDeviceInfo(deviceInfoConverter.convert(deviceInfo))
            .build()
}
