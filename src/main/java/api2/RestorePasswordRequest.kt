/*
 * Asks the server to restore a password for the given email, posting to restore and letting a
 * status checker decide completion, with no value returned.
 */
package api2

import app.elite2.RestorePasswordStatusChecker
import app.model.ExtendedDeviceInfo
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal class RestorePasswordRequest(private val eliteApi: EliteApiService, private val email: String) : Function<ExtendedDeviceInfo, CompletableSource> {
    override fun apply(deviceInfo: ExtendedDeviceInfo): CompletableSource {
        val entity = eliteApi.restorePasswordConverter.convert(deviceInfo, email)
        return eliteApi.protobufLayer.post("restore", entity, RestorePasswordStatusChecker(), "")
    }
}
