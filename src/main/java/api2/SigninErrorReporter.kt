/*
 * On any signin error, asks the service to drop the token when a hash collision is the cause,
 * using this device's hash.
 */
package api2

import app.model.ExtendedDeviceInfo
import io.reactivex.rxjava3.functions.Consumer

internal class SigninErrorReporter(
        private val eliteApi: EliteApiService,
        private val deviceInfo: ExtendedDeviceInfo
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        eliteApi.invalidateTokenOnHashCollision(t, deviceInfo.hash)
    }
}
