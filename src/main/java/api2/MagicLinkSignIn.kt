/*
 * Turns device info and the stored magic-link token into a sign-in request and posts it to
 * signin_by_magic_link. It yields a Completable, whose errors come from
 * SignInByMagicLinkStatusChecker.
 */
package api2

import app.elite2.SignInByMagicLinkStatusChecker
import app.model.ExtendedDeviceInfo
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import proto.api.request.SignInByMagicLinkOuterClass

class MagicLinkSignIn(
        private val service: EliteApiService,
        private val magicLinkToken: String
) : Function<ExtendedDeviceInfo, CompletableSource> {
    /**
     * An empty reason is passed explicitly, as the Completable overload has no default for it.
     */
    override fun apply(deviceInfo: ExtendedDeviceInfo): CompletableSource {
        val request: SignInByMagicLinkOuterClass.SignInByMagicLink =
                service.getSignInRequestConverter().convertSignInByMagicLinkRequest(magicLinkToken, deviceInfo)
        return service.getProtobufLayer().post("signin_by_magic_link", request, SignInByMagicLinkStatusChecker(), "")
    }
}
