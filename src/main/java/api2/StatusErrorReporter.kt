/*
 * On any status error, lets the service invalidate the token for a hash collision, keyed by the
 * device hash.
 */
package api2

import app.model.ExtendedDeviceInfo
import io.reactivex.rxjava3.functions.Consumer

internal class StatusErrorReporter(
        private val eliteApi: EliteApiService,
        private val deviceInfo: ExtendedDeviceInfo
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        eliteApi.invalidateTokenOnHashCollision(t, deviceInfo.hash)
    }
}
