/*
 * Logs a fetched device list at debug level through Timber, as an RxJava side-effect consumer.
 */
package api2

import timber.log.Timber
import app.model.DeviceItem
import io.reactivex.rxjava3.functions.Consumer

internal object DeviceListLogger : Consumer<List<DeviceItem>> {
    override fun accept(it: List<DeviceItem>) {
        Timber.Forest.d("fetched user devices = $it")
    }
}
